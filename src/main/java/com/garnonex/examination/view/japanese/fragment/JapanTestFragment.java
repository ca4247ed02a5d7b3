/*
 * Shows one exam question group: a stem title, a list of sub-questions that each hold their own
 * nested option list, and an optional audio clip with play and stop buttons. initData reads the
 * question, a "types" mode string and a position from the arguments. When the host is a
 * JapaneseTestActivity, it also copies that activity's timing flag and exam log. It then calls
 * setTestmax, whose row binding calls setOptionAdaple for each sub-question's options. The hashMap
 * of option ids to chosen flags is shared by the seeding pass, option binding and option clicks.
 * Chosen answers go onto the beans and, through the host, into its answerList and setAnswer. Audio
 * runs through play and stop, which share mediaPlayer, timer and timerTask; stop also runs when
 * the fragment is hidden or destroyed.
 */
package com.garnonex.examination.view.japanese.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ExamLogBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.dialog.CommonDialog;
import com.garnonex.examination.view.home.activity.MImageGetter;
import com.garnonex.examination.view.home.activity.MyTagHandler;
import com.garnonex.examination.view.home.bean.OptionsBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.japanese.dialog.Edtxtdialog;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.garnonex.examination.view.my.activity.SuggestionActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 查看题目
 */
public class JapanTestFragment extends BaseFrag {

    /**
     * Outer adapter over the sub-questions; setTestmax builds it, and each row's bind creates a
     * separate options adapter.
     */
    private BaseRecyclerAdapter<PaperBean.ExamBean> adapter;
    @BindView(R.id.test_fragment_tv_title)
    TextView test_fragment_tv_title;
    @BindView(R.id.rv_test_item)
    RecyclerView rv_test_item;
    /**
     * Question group taken from the "testData" argument. It either carries a list of sub-questions
     * from getQuestions, or is itself the single question shown.
     */
    private PaperBean.ExamBean testData;
    /**
     * Copied once in initData from the host's istime field, so later changes on the host are not
     * seen. When true, the answer and listening-text buttons are hidden and options use the
     * highlight-only path in setOptionAdaple.
     */
    private boolean mIstime;//是否计时
    /**
     * Mode string from the arguments, compared against "试题解析" and "错题本". It must be non-null by
     * the time rows are bound or clicked, because equals is called on it directly.
     */
    private String types;
    /**
     * Same list object as the host's examlog, not a copy. Option binding removes each entry it
     * applies, so the host's list shrinks as well.
     */
    private List<ExamLogBean> examLog;

    /**
     * Holds at most one player at a time: play calls stop, which releases the previous player,
     * before it creates a new one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Timer and task that update the progress bar once a second while audio plays. stop cancels
     * both but leaves the fields set.
     */
    private Timer timer;
    private TimerTask timerTask;
    @BindView(R.id.iv_paly)
    ImageView iv_paly;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    /**
     * Shows the clip's total length once it is prepared, and "00:00" after stop.
     */
    @BindView(R.id.tv_min_video_time)
    TextView tv_min_video_time;
    /**
     * Audio source for the play button. It is read only in the single-question case, so for a
     * group with a sub-question list it stays null and the audio bar is hidden.
     */
    private String subvideo;
    /**
     * Its max is set to the clip duration in milliseconds, and its progress to the player position
     * each second.
     */
    @BindView(R.id.mediaprogressbar)
    ProgressBar mediaprogressbar;
    @BindView(R.id.rl_audio)
    RelativeLayout rl_audio;
    /**
     * From the "postion" argument, defaulting to 0. It is passed to the host's setAnswer together
     * with the sub-question index, so the host can locate the answer.
     */
    private int fragmentPostion;
    /**
     * Maps option item id to whether that option is chosen, across every sub-question in this
     * fragment. Two sub-questions with the same option id would share one entry.
     */
    private HashMap<String,Boolean> hashMap=new HashMap<>();;
    @Override
    public void initData() {

        // Layout manager is set before setTestmax attaches the adapter.
        rv_test_item.setLayoutManager(new LinearLayoutManager(context));
        Bundle arguments = getArguments();
        // Requires arguments carrying a serializable "testData"; a null bundle here would throw.
        testData= (PaperBean.ExamBean) arguments.getSerializable("testData");
        types= (String) arguments.getString("types");
       fragmentPostion = arguments.getInt("postion",0);
        FragmentActivity activity = getActivity();
        // Under any other host, mIstime stays false and examLog stays null, so answer restoring
        // and host reporting are skipped.
        if (activity instanceof JapaneseTestActivity){
            mIstime=((JapaneseTestActivity) activity).istime;
            examLog=((JapaneseTestActivity) activity).examlog;
        }

        // Stem is parsed as HTML without an image getter or tag handler, unlike the row texts.
        test_fragment_tv_title.setText(Html.fromHtml(testData.getQuestion_stem()));
        // Two shapes are handled. A group with sub-questions passes its list and no reading text.
        // A single question is wrapped in a one-element list and also supplies the audio source
        // and reading passage from getQuesitonSubBean, which must then be non-null.
        if (testData.getQuestions()!=null){
            setTestmax(testData.getQuestions(),null,testData.getRank());
        }else {
            List<PaperBean.ExamBean> exam=new ArrayList<>();
            exam.add(testData);
            subvideo=testData.getQuesitonSubBean().getSub_video();
            setTestmax(exam, testData.getQuesitonSubBean().getQuestion_reading(),testData.getRank());
        }
        // The audio bar is shown only when a non-empty source was found; null and "" both hide it.
        if (subvideo!=null&&!subvideo.equals("")){
            rl_audio.setVisibility(View.VISIBLE);
        }else {
            rl_audio.setVisibility(View.GONE);
        }
        iv_paly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Playback starts and the buttons swap only when ClickUtils.isFastClick lets the
                // tap through, so a rejected tap leaves the play button showing.
                if (ClickUtils.isFastClick()) {
                    play(subvideo);
                    iv_paly.setVisibility(View.GONE);
                    iv_stop.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_stop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No click gate here: stop releases the player and resets progress and the time
                // label before the buttons swap back.
                stop();
                iv_paly.setVisibility(View.VISIBLE);
                iv_stop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Seeds hashMap from each option's click flag, then binds one row per sub-question. A
     * non-empty question_reading appears on every row, and rank "5" shows the writing area on
     * every row.
     */
    private void setTestmax(List<PaperBean.ExamBean> exam, String question_reading,String rank) {
        //第一次进来就记录已经选过的答案
        for (int i = 0; i < exam.size(); i++) {
            for (int j = 0; j < exam.get(i).getOptions().size(); j++) {
                if (exam.get(i).getOptions().get(j).isClick()){
                    hashMap.put(exam.get(i).getOptions().get(j).getItem_id(),true);
                }else {
                    hashMap.put(exam.get(i).getOptions().get(j).getItem_id(),false);
                }
            }
        }
        adapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(context, exam) {
            @Override
            public void bindData(final RecyclerViewHolder holder, int postion, final PaperBean.ExamBean item) {
                // Each holder is kept for its own item, so the listeners and nested options
                // adapter attached below are not reused for a different sub-question's view.
                holder.setIsRecyclable(false);
                final LinearLayout itemRoot = holder.getLinearLayout(R.id.ll_is_zhankai);
                LinearLayout min_item_collection=(LinearLayout) holder.getView(R.id.min_item_collection);
                LinearLayout min_item_answer=(LinearLayout) holder.getView(R.id.min_item_answer);
                final LinearLayout min_ll_answer = holder.getLinearLayout(R.id.min_ll_answer);
                LinearLayout min_item_error = holder.getLinearLayout(R.id.min_item_error);
                final LinearLayout min_item_remove = holder.getLinearLayout(R.id.min_item_remove);
                final ImageView min_item_iv_collection=holder.getImageView(R.id.min_item_iv_collection);
                TextView tv_min_test_num = holder.getTextView(R.id.tv_min_test_num);
                TextView tv_min_test_title = holder.getTextView(R.id.tv_min_test_title);
                final TextView tv_test_html = holder.getTextView(R.id.tv_test_html);
                // Its text doubles as the expand state that the row click reads.
                final TextView tv_zhankai = holder.getTextView(R.id.tv_zhankai);
                final ImageView iv_type=holder.getImageView(R.id.iv_type);
                final LinearLayout tv_listening_text = holder.getLinearLayout(R.id.tv_listening_text);
                final TextView tv_listening_html = holder.getTextView(R.id.tv_listening_html);

                final TextView tv_analysis = holder.getTextView(R.id.tv_analysis);
                LinearLayout ll_analysis = holder.getLinearLayout(R.id.ll_analysis);
                ImageView iv_difficulty_level= holder.getImageView(R.id.iv_difficulty_level);
                ImageView iv_difficulty_leve2= holder.getImageView(R.id.iv_difficulty_leve2);
                ImageView iv_difficulty_leve3= holder.getImageView(R.id.iv_difficulty_leve3);
                ImageView iv_difficulty_leve4= holder.getImageView(R.id.iv_difficulty_leve4);
                ImageView iv_difficulty_leve5= holder.getImageView(R.id.iv_difficulty_leve5);

                LinearLayout ll_japan_txt=holder.getLinearLayout(R.id.ll_japan_txt);
                final TextView tv_japan_ed=holder.getTextView(R.id.tv_japan_ed);
                final TextView tv_japan_options=holder.getTextView(R.id.tv_japan_options);
                // Final alias so the answer-toggle listener can capture the panel.
                final LinearLayout min_ll_answer2 = min_ll_answer;

                RecyclerView rv_options_item= (RecyclerView) holder.getView(R.id.rv_options_item);
                TextView tv_min_answer_num = holder.getTextView(R.id.tv_min_answer_num);
                // Reading text is parsed with MImageGetter for images and MyTagHandler for custom
                // tags. LinkMovementMethod makes its links respond to taps.
                if (question_reading!=null&&!question_reading.equals("")) {
                    iv_type.setVisibility(View.VISIBLE);
                    tv_zhankai.setVisibility(View.VISIBLE);
                    tv_test_html.setVisibility(View.VISIBLE);
                    tv_test_html.setText(Html.fromHtml(question_reading, new MImageGetter(tv_test_html, context), new MyTagHandler(getActivity())));
                    tv_test_html.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    iv_type.setVisibility(View.GONE);
                    tv_zhankai.setVisibility(View.GONE);
                    tv_test_html.setVisibility(View.GONE);
                }
                // Lets a long writing text scroll inside its own bounds instead of growing the
                // row.
                tv_japan_options.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Saved writing is shown with the "编辑" label; with none, the text is hidden and
                // the label reads "开始写作".
                if (item.writing!=null&&!item.writing.equals("")){
                    tv_japan_options.setVisibility(View.VISIBLE);
                    tv_japan_options.setText(item.writing);
                    tv_japan_ed.setText("编辑");
                }else {
                    tv_japan_ed.setText("开始写作");
                    tv_japan_options.setVisibility(View.GONE);
                }
                // Only rank "5" shows the writing block; a null or any other rank hides it.
                if (rank!=null&&rank.equals("5")){
                    ll_japan_txt.setVisibility(View.VISIBLE);
                }else {
                    ll_japan_txt.setVisibility(View.GONE);
                }
                // Opens the edit dialog for this row; the tap must pass ClickUtils.isFastClick
                // first.
                tv_japan_ed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            edtxtDialog(tv_japan_options,tv_japan_ed,item);
                        }
                    }
                });
                // The listening-text button appears only when text exists and the mode is not
                // timed.
                if (item.getListening_text()!=null&&!item.getListening_text().equals("") ){
                    if (mIstime){
                        tv_listening_text.setVisibility(View.GONE);
                    }else {
                        tv_listening_text.setVisibility(View.VISIBLE);
                    }
                }else {
                    tv_listening_text.setVisibility(View.GONE);
                }
                // Each row gets its own options list. postion is passed as the sub-question index
                // that is later given to setAnswer.
                rv_options_item.setLayoutManager(new LinearLayoutManager(context));
                setOptionAdaple(rv_options_item,item.getOptions(),item,postion);
                //获取正确答案
                for (int i = 0; i < item.getOptions().size(); i++) {
                    if (item.getOptions().get(i).getIsright().equals("1")) {
                        if (i == 0) {
                            tv_min_answer_num.setText("A");
                        } else if (i == 1) {
                            tv_min_answer_num.setText("B");
                        } else if (i == 2) {
                            tv_min_answer_num.setText("C");
                        } else if (i == 3) {
                            tv_min_answer_num.setText("D");
                        }
                    }
                }
                // is_collection "1" shows the cancel-collection icon; any other value shows the
                // collect icon. The value must be non-null.
                if (item.getIs_collection().equals("1")){
                    min_item_iv_collection.setImageResource(R.mipmap.icon_cancelthecollection);
                }else {
                    min_item_iv_collection.setImageResource(R.mipmap.icon_collection);
                }

                if (mIstime){
                    min_item_answer.setVisibility(View.GONE);
                }else {
                    min_item_answer.setVisibility(View.VISIBLE);
                }
                // The label text is the state. When it reads "展开", the reading expands to
                // unlimited lines and the label becomes "收起"; otherwise it collapses to 4 lines.
                // The layout's initial label therefore decides what the first tap does.
                itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tv_zhankai.getText().toString().equals("展开")) {
                            //展开
                            tv_test_html.setMaxLines(Integer.MAX_VALUE);
                            tv_zhankai.setText("收起");
                            iv_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.shouqi));
                        } else {
                            iv_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            //收起
                            tv_zhankai.setText("展开");
                            tv_test_html.setMaxLines(4);
                        }
                    }
                });

                // Nothing happens here unless LoginUtils.isLogin passes. A "isvip" value of "1",
                // or the "试题解析" mode, toggles the answer panel and the analysis together, keyed on
                // the panel's current visibility. Any other case shows the VIP dialog.
                min_item_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //首先是判断是否登录，然后判断是否是vip，然后控制测试解析是否在试卷里面
                        final String isvip = (String) SPUtils.getData(context, "isvip", "");
                        if (LoginUtils.isLogin(context,getIsLogin())) {
                            if (isvip.equals("1")) {
                                if (min_ll_answer2.getVisibility() == View.VISIBLE) {
                                    min_ll_answer2.setVisibility(View.GONE);
                                    ll_analysis.setVisibility(View.GONE);
                                } else {
                                    min_ll_answer2.setVisibility(View.VISIBLE);
                                    ll_analysis.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //是否是试题解析参与模拟考及复习
                                if (types.equals("试题解析")) {
                                    if (min_ll_answer2.getVisibility() == View.VISIBLE) {
                                        min_ll_answer2.setVisibility(View.GONE);
                                        ll_analysis.setVisibility(View.GONE);
                                    } else {
                                        min_ll_answer2.setVisibility(View.VISIBLE);
                                        ll_analysis.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //弹出框
                                    backDialog();
                                }
                            }
                        }

                    }
                });
                // Unlike the answer toggle, this has no login check. The HTML is parsed again each
                // time the text is opened, and hiding it only changes visibility.
                tv_listening_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否是vip，然后控制听力原文是否在试卷里面显示
                        final String isvip = (String) SPUtils.getData(context, "isvip", "");
                        //vip用户无需判断是否在试卷里面
                        if (isvip.equals("1")) {
                            if (tv_listening_html.getVisibility() == View.GONE) {
                                tv_listening_html.setVisibility(View.VISIBLE);
                                tv_listening_html.setText(Html.fromHtml(item.getListening_text(), new MImageGetter(tv_test_html, context), null));
                            } else {
                                tv_listening_html.setVisibility(View.GONE);
                            }
                        } else {
                            //是否是试题解析参与模拟考及复习
                            if (types.equals("试题解析")) {
                                if (tv_listening_html.getVisibility() == View.GONE) {
                                    tv_listening_html.setVisibility(View.VISIBLE);
                                    tv_listening_html.setText(Html.fromHtml(item.getListening_text(), new MImageGetter(tv_test_html, context), null));
                                } else {
                                    tv_listening_html.setVisibility(View.GONE);
                                }
                            } else {
                                //弹出框
                                backDialog();
                            }
                        }
                    }
                });
                // Opens SuggestionActivity through IntentUtils, passing 7 along; there is no login
                // check.
                min_item_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startActivity(context, SuggestionActivity.class,7);
                    }
                });
                final ImageView min_item_iv_collection2 = min_item_iv_collection;
                // Sends the sub-question id to setAboutcollect once login passes. Result code 1
                // sets the cancel icon and code 9 the collect icon, each with the server message.
                // Any other code changes nothing and shows no message.
                min_item_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLoader myLoader = new MyLoader(getActivity());
                        if (LoginUtils.isLogin(context,getIsLogin())) {
                            myLoader.setAboutcollect(item.getSamall_question_id()).subscribe(new SxlSubscriber<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data) {
                                    if (data.getCode() == 1) {
                                        ToastUtils.ToastMessage(context,data.getMsg());
                                        min_item_iv_collection2.setImageResource(R.mipmap.icon_cancelthecollection);
                                    }else if (data.getCode() == 9) {
                                        ToastUtils.ToastMessage(context,data.getMsg());
                                        min_item_iv_collection2.setImageResource(R.mipmap.icon_collection);
                                    }
                                }

                                @Override
                                protected void onFinish() {
                                }
                            });
                        }
                    }
                });
                // Asks the server to delete this wrong question by its twid. The row stays in the
                // list, and only a message is shown.
                min_item_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delWrongq(item.getTwid());
                    }
                });
                // Number followed by a dot, e.g. questionnum 3 shows "3.".
                tv_min_test_num.setText(item.getQuestionnum() + ".");
                // Stem is trimmed before parsing, so it must be non-null.
                tv_min_test_title.setText(Html.fromHtml(item.getSamall_question_stem().trim(), new MImageGetter(tv_min_test_title, context), new MyTagHandler(getActivity())));
                tv_min_test_title.setMovementMethod(LinkMovementMethod.getInstance());

                // With no analysis, the view keeps whatever text the layout gives it.
                if (item.getAnalysis() != null) {
                    tv_analysis.setText(Html.fromHtml(item.getAnalysis(), new MImageGetter(tv_analysis, context), null));
                }
                // Levels "1" to "4" fill that many difficulty icons, e.g. "3" fills the first
                // three. Any other value, including null or "5", fills all five. Icons that are
                // not filled keep their layout background.
                if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("1")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));

                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("2")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("3")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));

                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("4")) {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve4.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else {
                    iv_difficulty_level.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve4.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    iv_difficulty_leve5.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                }

                // The "错题本" mode forces the answer panel, the analysis and the remove button
                // visible. This runs after the timed check, so it applies even when the answer
                // button is hidden.
                if (types.equals("错题本")) {
                    min_ll_answer2.setVisibility(View.VISIBLE);
                    ll_analysis.setVisibility(View.VISIBLE);
                    min_item_remove.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.test_japan_layout;
            }

        };
        rv_test_item.setAdapter(adapter);
    }



    /**
     * Scrolls the outer list to a sub-question index. It does nothing while rv_test_item is still
     * null.
     */
    public void setCurrentItem(int rv_item){
        if (rv_test_item!=null){
            rv_test_item.scrollToPosition(rv_item);
        }
    }
    /**
     * Dialog is prefilled with the current writing text. Both buttons copy the dialog text into
     * the view, the bean's writing field and the label. Only the positive button also stores it in
     * the host's writing map, keyed by sub-question id.
     */
    private void edtxtDialog(TextView tv_content,TextView tv_japan_ed,PaperBean.ExamBean exam) {
        final Edtxtdialog dialog = new Edtxtdialog(context);
        dialog.setMessage(tv_content.getText().toString())
                .setOnClickBottomListener(new Edtxtdialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Logs the entered text under TAG before applying it.
                        Log.e(TAG, ""+dialog.getMessage() );
                        tv_content.setText(dialog.getMessage());
                        tv_content.setVisibility(View.VISIBLE);
                        tv_japan_ed.setText("编辑");
                        exam.writing=dialog.getMessage();
                        FragmentActivity activity = getActivity();
                        if (activity instanceof JapaneseTestActivity){
                            ((JapaneseTestActivity) activity).writing.put(exam.getSamall_question_id(),exam.writing);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        // Same view and bean update as the positive button, but the host's writing
                        // map is left as it was.
                        Log.e(TAG, ""+dialog.getMessage() );
                        tv_content.setText(dialog.getMessage());
                        tv_content.setVisibility(View.VISIBLE);
                        tv_japan_ed.setText("编辑");
                        exam.writing=dialog.getMessage();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * VIP prompt: "开通" opens MvipActivity and then closes the dialog, while "取消" only closes it.
     */
    private void backDialog() {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setMessage("vip用户才可查看").setNegtive("取消").setPositive("开通").setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                IntentUtils.startActivity(context, MvipActivity.class);
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                commonDialog.dismiss();
            }
        }).show();
    }
    /*
    设置最小题的答案
     */
    private void setOptionAdaple(RecyclerView rv_options_item, final List<OptionsBean> optionsBean, final PaperBean.ExamBean examBean, final int index) {
        // Binds one sub-question's options, where index is that sub-question's row. Logged-in
        // users get one of three paths: timed highlight only, review marks for the "错题本" and
        // "试题解析" modes, or practice marks once answered. Logged-out users get a one-shot highlight
        // only.
        final BaseRecyclerAdapter<OptionsBean> optionsAdapter = new BaseRecyclerAdapter<OptionsBean>(context, optionsBean) {
            @Override
            public void bindData(RecyclerViewHolder holder, int postion, OptionsBean item) {
                LinearLayout ll_option_item_bg = holder.getLinearLayout(R.id.ll_option_item_bg);
                final TextView tv_option_qid = holder.getTextView(R.id.tv_option_qid);
                TextView tv_option = holder.getTextView(R.id.tv_option);
                // Letters cover the first four positions; any later option keeps its layout text.
                if (postion == 0) {
                    tv_option_qid.setText("A");
                } else if (postion == 1) {
                    tv_option_qid.setText("B");
                } else if (postion == 2) {
                    tv_option_qid.setText("C");
                } else if (postion == 3) {
                    tv_option_qid.setText("D");
                }
                tv_option.setText(Html.fromHtml(item.getItemname()));
                if (getIsLogin()) {
                    // Timed path. isSelect works as a one-shot flag: it is drawn blue and cleared,
                    // so later rebinds fall through to isClick and hashMap. For example, tapping B
                    // sets both flags; the refresh draws B blue and clears select; the next rebind
                    // finds isClick true and hashMap true and keeps B blue.
                    if (mIstime) {
                        if (item.isSelect()) {
                            Log.e("ererer","isSelect:"+item.isSelect());
                            item.setSelect(false);
                            tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                            tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                            ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));

                        } else {
                            if (optionsBean.get(postion).isClick()){
                                Log.e("ererer","hashMap:"+hashMap.get(optionsBean.get(postion).getItem_id()));
                                // Unboxes the stored Boolean, so it relies on the entry that
                                // setTestmax or a click put for this id; a missing entry would
                                // throw.
                                if (hashMap.get(optionsBean.get(postion).getItem_id())){
                                    tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                                    tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                }else {
                                    tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                    tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                            }else {
                                tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                            }

                        }
                        // Restores answers from the exam log. An option whose id equals an entry's
                        // fillit is marked chosen in all three places, recorded on the bean and
                        // the host, and that entry is removed so it applies only once.
                        if (examLog!=null){
                            for (int i=0;i<examLog.size();i++){
                                if (item.getItem_id().equals(examLog.get(i).getFillit())){
                                    tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                                    tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                                    hashMap.put(item.getItem_id(),true);
                                    item.setClick(true);
                                    item.setSelect(true);
                                    //记录位置的状态和questionid
                                    examBean.answer = String.valueOf(postion);
                                    FragmentActivity activity = getActivity();
                                    if (activity instanceof JapaneseTestActivity){
                                        ((JapaneseTestActivity) activity).answerList.put(examBean.getSamall_question_id(), item.getItem_id());
                                        ((JapaneseTestActivity) activity).setAnswer(String.valueOf(postion),fragmentPostion,index);
                                    }
                                    examLog.remove(i);

                                }
                            }
                        }
                    } else {
                        //是否是解析或者是错题本
                        if (types.equals("错题本") || types.equals("试题解析")) {
                            if (examBean.getMy_answer()!=null&&
                                    examBean.getMy_answer().equals(item.getItem_id())) {
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_fce4e3));
                                tv_option_qid.setBackgroundResource(R.mipmap.icon_testerror);
                                tv_option_qid.setText("");
                            }
                            if (item.getIsright().equals("1")) {
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                tv_option_qid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                tv_option_qid.setText("");
                            }

                        } else {
                            // A non-empty answer means the sub-question was answered. The chosen
                            // option is drawn as an error, then as correct if it is right. An
                            // unchosen right option is marked correct, and the rest are plain.
                            if (!TextUtils.isEmpty(examBean.answer)) {//是否做过该题
                                if (optionsBean.get(postion).isSelect()) {
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_fce4e3));
                                    tv_option_qid.setBackgroundResource(R.mipmap.icon_testerror);
                                    tv_option_qid.setText("");
                                    if (optionsBean.get(postion).getIsright().equals("1")) {
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                        tv_option_qid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                        tv_option_qid.setText("");
                                    }
                                } else {
                                    if (optionsBean.get(postion).getIsright().equals("1")) {
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                        tv_option_qid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                        tv_option_qid.setText("");
                                    }else {
                                        tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                        tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                                    }
                                }
                                // Select is cleared after drawing and the row view is disabled. On
                                // a later rebind, this option is no longer drawn as the chosen
                                // one.
                                optionsBean.get(postion).setSelect(false);
                                holder.itemView.setEnabled(false);
                            } else {
                                // Unanswered options are grey with a white background.
                                tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        }
                    }
                } else {
                    // Logged out: a pending select flag draws blue once and is cleared; otherwise
                    // the option is grey.
                    if (optionsBean.get(postion).isSelect()) {
                        optionsBean.get(postion).setSelect(false);
                        tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                        tv_option_qid.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_option_qid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                        tv_option_qid.setTextColor(getResources().getColor(R.color.color_333));
                    }

                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.rv_option_item;
            }
        };
        rv_options_item.setAdapter(optionsAdapter);
        // A tap clears the select and click flags, and the hashMap entries, for every option of
        // this sub-question. It then marks the tapped one. For example, tapping the third option
        // of row 1 in fragment 0 stores answer "2", refreshes the list, puts the option id in the
        // host's answerList and calls setAnswer("2", 0, 1).
        optionsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postions) {
                //点击全部置为false
                for (int i = 0; i < optionsBean.size(); i++) {
                    hashMap.put(optionsBean.get(i).getItem_id(),false);

                    optionsBean.get(i).setSelect(false);
                    optionsBean.get(i).setClick(false);
                }
                hashMap.put(optionsBean.get(postions).getItem_id(),true);
                optionsBean.get(postions).setClick(true);
                if (!optionsBean.get(postions).isSelect()){
                    //记录位置的状态和questionid
                    examBean.answer = String.valueOf(postions);
                    optionsBean.get(postions).setSelect(true);
                    // Full refresh so the previously chosen option redraws grey and the new one
                    // blue.
                    optionsAdapter.notifyDataSetChanged();
                    FragmentActivity activity = getActivity();
                    if (activity instanceof JapaneseTestActivity){
                        ((JapaneseTestActivity) activity).answerList.put(examBean.getSamall_question_id(), optionsBean.get(postions).getItem_id());
                        ((JapaneseTestActivity) activity).setAnswer(String.valueOf(postions),fragmentPostion,index);
                    }
                }

            }
        });

    }

    /**
     * 删除错题
     *
     * @param questionid
     */
    private void delWrongq(String questionid) {
        // Only shows the server message on success; the list and the row are not changed.
        MyLoader loader = new MyLoader(getActivity());
        loader.delWrongq(questionid).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                ToastUtils.ToastMessage(context,data.getMsg());

            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * Releases any previous player, then prepares the new one asynchronously. When preparation
     * finishes, it starts playback, shows the total time and starts the one-second progress timer.
     * Any exception while setting up is caught and reported with a "播放失败" toast.
     */
    protected void play(String uril) {
        stop();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(uril);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //异步准备,准备的工作,在子线程中实现,不会影响到主线程的运行
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //音频文件准备完毕之后,回调这个方法
                    mediaPlayer.start();
                    //获取音频的总时长
                    int duration = mediaPlayer.getDuration();
                    // Duration in milliseconds becomes a mm:ss label, e.g. 95000 gives "01:35".
                    String totalTime = getMusicTime(duration);
                    tv_min_video_time.setText(totalTime);
                    mediaprogressbar.setMax(duration);
                    //做个定时器定时更新seekbar的进度
                    if (timer != null) {
                        timer = null;
                        timerTask = null;
                        mediaprogressbar.setProgress(0);
                    }
                    // A new Timer is created each time, because a cancelled Timer cannot schedule
                    // again.
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Log.e("adsada", "ssssss");
                            // Runs on the timer thread. isPlaying can throw IllegalStateException
                            // if the player was released in the meantime, and that exception is
                            // caught below.
                            if (mediaPlayer != null) {
                                try {
                                    if (mediaPlayer.isPlaying()) {
                                        // Progress is posted to the UI thread, since views may
                                        // only be changed there.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //获取音频的当前进度
                                                try {
                                                    // The player can be nulled by stop between posting
                                                    // and running, which is why NullPointerException is
                                                    // caught here.
                                                    int currentPosition = mediaPlayer.getCurrentPosition();
                                                    //设置seekbar的当前进度
                                                    mediaprogressbar.setProgress(currentPosition);
                                                } catch (NullPointerException e) {

                                                }
                                            }
                                        });
                                    }
                                } catch (IllegalStateException e) {

                                }
                            }
                        }
                    };
                    //通过定时器的方式隔一段时间去获取音频的播放的时长
                    timer.schedule(timerTask, 0, 1000);
                }
            });

            //音频文件播放结束之后播放的监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // Restores the play button if the views exist, then releases the player and resets
                // the progress and label through stop.
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (iv_paly != null) {
                        iv_paly.setVisibility(View.VISIBLE);
                    }
                    if (iv_stop != null) {
                        iv_stop.setVisibility(View.GONE);
                    }
                    stop();
                }
            });
            // Returning false makes MediaPlayer call the completion listener after an error, so
            // the buttons reset and the player is released the same way.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } catch (Exception e) {
            // Covers errors raised while setting the source or starting preparation; errors during
            // playback take the error and completion path instead.
            e.printStackTrace();
            Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from play, completion, hiding and destroy. Each step checks for null first, so
     * repeated calls do nothing extra.
     */
    protected void stop() {
        // Any existing player is stopped if playing and then released. Progress and the time
        // label are reset to "00:00" either way, and the timer is cancelled.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != mediaprogressbar) {
            mediaprogressbar.setProgress(0);
            tv_min_video_time.setText("00:00");
        }
        // Fields are kept after cancelling, which play's reset branch relies on.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * 毫秒值转换成分秒的格式
     *
     * @param millisecond
     * @return
     */
    private String getMusicTime(int millisecond) {
        // Formats the milliseconds as a Date offset in GMT, so no zone offset is added. Minutes
        // wrap at an hour: 3,700,000 ms (61 min 40 s) gives "01:40".
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        //时区一定要设置,不然有可能会有问题,Date类的getHours方法得到的不一定是你想要的,这里时区设置为标准时区
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String time = dateFormat.format(new Date(millisecond));
        return time;
    }

    /**
     * Releases the player and timer before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    /**
     * Only calls super; playback is stopped on hide and on destroy, not here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * When the fragment becomes hidden, e.g. a pager moves away from it, audio is stopped and the
     * play button is restored. The null check skips the button reset before the views exist, and
     * iv_stop is assumed to be bound whenever iv_paly is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            stop();
            if (iv_paly != null) {
                iv_paly.setVisibility(View.VISIBLE);
                iv_stop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout providing the title, the sub-question list and the audio bar that the fields bind
        // to.
        return R.layout.test_fragment_layout;
    }

    /**
     * Left empty; all view setup happens in initData.
     */
    @Override
    public void initView(View parentView) {

    }

}
