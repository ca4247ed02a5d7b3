/*
 * Shows one exam question page built from fragment arguments: the stem, a list of sub-questions
 * each with its own nested option list, and an optional listening audio clip with a progress bar.
 * initData reads the arguments and, when hosted by TestStartActivity, that activity's
 * listening-mode flag and answer log. It then calls setTestmax, whose row binder calls
 * setOptionAdaple for every sub-question. The option adapters share the hashMap of picked item
 * ids, the option beans' select and click flags, exam.answer and the host's examLog, and they
 * report each pick back to the host through answerList and setAnswer. Audio runs through play,
 * which prepares a MediaPlayer asynchronously and starts a once-per-second progress Timer. stop
 * tears both down and is called on completion, when the page is hidden and on destroy.
 */
package com.garnonex.examination.view.home.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.bean.OptionsBean;
import com.garnonex.examination.view.home.bean.PaperBean;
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
 * Arguments testData, types and postion must be set before initData runs; testData and types are
 * dereferenced there and in the row binders without null checks.
 */
public class TestFragment extends BaseFrag {
    @BindView(R.id.test_fragment_tv_title)
    TextView test_fragment_tv_title;
    @BindView(R.id.iv_paly)
    ImageView iv_paly;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.rv_test_item)
    RecyclerView rv_test_item;
    @BindView(R.id.mediaprogressbar)
    ProgressBar mediaprogressbar;
    @BindView(R.id.tv_min_video_time)
    TextView tv_min_video_time;
    @BindView(R.id.rl_audio)
    RelativeLayout rl_audio;
    /**
     * Either holds a list of sub-questions or, when that list is null, is itself rendered as the
     * only row.
     */
    private PaperBean.ExamBean testData;
    /**
     * Mode label from the arguments, compared against the literals 错题本 (wrong-question book) and
     * 试题解析 (question analysis). It decides whether answers and analysis start visible, whether
     * non-VIP users may reveal them, and how options are coloured.
     */
    private String types;
    /**
     * Audio URL, filled only when testData has no sub-question list; it stays null otherwise, and
     * null or empty hides the audio bar.
     */
    private String subvideo;
    private MediaPlayer mediaPlayer;
    /**
     * timer and timerTask drive the progress bar while audio plays; stop cancels both.
     */
    private Timer timer;
    private TimerTask timerTask;
    private BaseRecyclerAdapter<PaperBean.ExamBean> adapter;
    /**
     * Holds the same list object as the host activity's examlog, so the entries removed while
     * restoring answers are removed from the host's list too.
     */
    private List<ExamLogBean> examLog;
    private int flags;
    //记录点击的是哪个答案
    private HashMap<String, Boolean> hashMap = new HashMap<>();
    /**
     * Index of this page among its siblings, read from the "postion" argument with 0 as default;
     * it is passed to the host's setAnswer together with the row index.
     */
    private int fragmentPostion;
    /**
     * Copied from the host's istime. When true (entered by listening to the question), answers,
     * analysis and the listening transcript are hidden, and options use the listening-mode
     * rendering that restores picks from examLog.
     */
    private boolean mIstime;

    @Override
    public void initView(View v) {
        flags = 1;
    }

    @Override
    public void initData() {
        // The layout manager is set before setTestmax attaches the adapter, so the list can lay
        // out as soon as it has data.
        rv_test_item.setLayoutManager(new LinearLayoutManager(context));
        Bundle arguments = getArguments();
        // getArguments must be non-null; a fragment created without arguments fails on this line.
        testData = (PaperBean.ExamBean) arguments.getSerializable("testData");
        types = arguments.getString("types");
        fragmentPostion = arguments.getInt("postion", 0);
        FragmentActivity activity = getActivity();
        // Outside TestStartActivity, mIstime stays false and examLog stays null. Options then
        // render in normal mode and no answers are restored.
        if (activity instanceof TestStartActivity) {
            mIstime = ((TestStartActivity) activity).istime;
            examLog = ((TestStartActivity) activity).examlog;
        }

        // The stem is parsed as HTML with no image getter or tag handler, unlike the sub-question
        // stems in the rows.
        test_fragment_tv_title.setText(Html.fromHtml(testData.getQuestion_stem()));

        //判断大题是否包含小题，没有小题时把本题作为唯一一项
        if (testData.getQuestions() != null) {
            // With sub-questions present, no reading passage is passed and subvideo remains null,
            // so the audio bar is hidden for such pages.
            setTestmax(testData.getQuestions(), null);
        } else {
            // Wraps the question itself as a one-item list so the same row adapter serves both
            // shapes. getQuesitonSubBean must be non-null here, because it supplies both the audio
            // URL and the reading passage.
            List<PaperBean.ExamBean> examBeans = new ArrayList<>();
            examBeans.add(testData);
            subvideo = testData.getQuesitonSubBean().getSub_video();
            setTestmax(examBeans, testData.getQuesitonSubBean().getQuestion_reading());
        }

        //判断是否有听力
        if (subvideo == null || subvideo.equals("")) {
            rl_audio.setVisibility(View.GONE);
        } else {
            rl_audio.setVisibility(View.VISIBLE);
        }


        iv_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does anything only when ClickUtils.isFastClick returns true; otherwise
                // the buttons stay unchanged and nothing plays.
                if (ClickUtils.isFastClick()) {
                    // The buttons swap as soon as preparation starts, before any sound. The
                    // completion listener in play swaps them back.
                    play(subvideo);
                    iv_paly.setVisibility(View.GONE);
                    iv_stop.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop releases the player and resets the progress bar and the time label, so a
                // later play starts from the beginning.
                stop();
                iv_paly.setVisibility(View.VISIBLE);
                iv_stop.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Seeds hashMap from every option's isClick flag so earlier picks render correctly, then
     * builds the row adapter. question_reading is captured by the binder and shown in every row.
     * Each item's option list must be non-null, since its size is read unguarded.
     */
    private void setTestmax(List<PaperBean.ExamBean> examBeans, String question_reading) {
        Log.e(TAG, "大题 examBeans.size " + examBeans.size());
        for (int i = 0; i < examBeans.size(); i++) {
            for (int j = 0; j < examBeans.get(i).getOptions().size(); j++) {
                if (examBeans.get(i).getOptions().get(j).isClick()) {
                    hashMap.put(examBeans.get(i).getOptions().get(j).getItem_id(), true);
                } else {
                    hashMap.put(examBeans.get(i).getOptions().get(j).getItem_id(), false);
                }
            }
        }
        // One row per sub-question. Each row binds its own header, reading passage, answer and
        // analysis toggles and a nested option list.
        adapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(context, examBeans) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.test_min_item_layout;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PaperBean.ExamBean item) {
                Log.e(TAG, "bindData holder " + holder);
                // Rows are never recycled, so the listeners, visibility toggles and star
                // backgrounds set below stay with their own position and never carry over to
                // another item. This costs one view per row.
                holder.setIsRecyclable(false);
                LinearLayout llZhankai = holder.getLinearLayout(R.id.ll_is_zhankai);
                LinearLayout minItemCollection = (LinearLayout) holder.getView(R.id.min_item_collection);
                LinearLayout min_item_answer = (LinearLayout) holder.getView(R.id.min_item_answer);
                LinearLayout min_ll_answer = holder.getLinearLayout(R.id.min_ll_answer);
                LinearLayout minItemError = holder.getLinearLayout(R.id.min_item_error);
                LinearLayout minItemRemove = holder.getLinearLayout(R.id.min_item_remove);
                ImageView min_item_iv_collection = holder.getImageView(R.id.min_item_iv_collection);
                TextView tvMinTestNum = holder.getTextView(R.id.tv_min_test_num);
                TextView tvMinTestTitle = holder.getTextView(R.id.tv_min_test_title);
                TextView tv_test_html = holder.getTextView(R.id.tv_test_html);
                TextView tv_zhankai = holder.getTextView(R.id.tv_zhankai);
                ImageView iv_type = holder.getImageView(R.id.iv_type);
                LinearLayout tvListeningText = holder.getLinearLayout(R.id.tv_listening_text);
                TextView tv_listening_html = holder.getTextView(R.id.tv_listening_html);
                TextView tvAnalysis = holder.getTextView(R.id.tv_analysis);
                LinearLayout ll_analysis = holder.getLinearLayout(R.id.ll_analysis);

                //星星难度
                ImageView ivDifficulty1 = holder.getImageView(R.id.iv_difficulty_level);
                ImageView ivDifficulty2 = holder.getImageView(R.id.iv_difficulty_leve2);
                ImageView ivDifficulty3 = holder.getImageView(R.id.iv_difficulty_leve3);
                ImageView ivDifficulty4 = holder.getImageView(R.id.iv_difficulty_leve4);
                ImageView ivDifficulty5 = holder.getImageView(R.id.iv_difficulty_leve5);
                RecyclerView rv_options_item = (RecyclerView) holder.getView(R.id.rv_options_item);
                TextView tvMinAnswerNum = holder.getTextView(R.id.tv_min_answer_num);


                // The passage and its expand toggle appear only when a non-empty passage was
                // passed, which happens only on single-question pages.
                if (question_reading != null && !question_reading.equals("")) {
                    iv_type.setVisibility(View.VISIBLE);
                    tv_zhankai.setVisibility(View.VISIBLE);
                    tv_test_html.setVisibility(View.VISIBLE);
                    // Rendered with the project's image getter and tag handler; LinkMovementMethod
                    // on the next line makes links in the passage respond to taps.
                    tv_test_html.setText(Html.fromHtml(question_reading, new MImageGetter(tv_test_html, context),
                            new MyTagHandler(getActivity())));
                    tv_test_html.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    iv_type.setVisibility(View.GONE);
                    tv_zhankai.setVisibility(View.GONE);
                    tv_test_html.setVisibility(View.GONE);
                }

                //听力文章
                if (item.getListening_text() != null && !item.getListening_text().equals("")) {
                    if (mIstime) {//听题进入时隐藏查看听力原文
                        tvListeningText.setVisibility(View.GONE);
                    } else {
                        tvListeningText.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvListeningText.setVisibility(View.GONE);
                }

                //设置选项adapter
                rv_options_item.setLayoutManager(new LinearLayoutManager(context));
                // Each bind builds a fresh option adapter. The row position goes in as allpostion
                // so the host can place the answer.
                setOptionAdaple(rv_options_item, item.getOptions(), item, position);

                // Writes the 1-based index of the option whose isright is "1". For example, the
                // third option marked right gives "3". If several are marked, the last one wins;
                // if none is, the label keeps its layout text. isright must be non-null for every
                // option.
                for (int i = 0; i < item.getOptions().size(); i++) {
                    if (item.getOptions().get(i).getIsright().equals("1")) {
                        tvMinAnswerNum.setText((i + 1) + "");
                    }
                }

                // A value of "1" means the item is already collected, so the icon offers to cancel
                // the collection.
                if (item.getIs_collection().equals("1")) {
                    min_item_iv_collection.setImageResource(R.mipmap.icon_cancelthecollection);
                } else {
                    min_item_iv_collection.setImageResource(R.mipmap.icon_collection);
                }

                if (mIstime) {//听题进入时隐藏解析答案
                    min_item_answer.setVisibility(View.GONE);
                } else {
                    min_item_answer.setVisibility(View.VISIBLE);
                }
                // The state is read from the label itself. When it reads 展开 (expand), the passage
                // gets unlimited lines and the label becomes 收起 (collapse); any other text
                // collapses the passage back to 4 lines.
                llZhankai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_zhankai.getText().toString().equals("展开")) {
                            tv_test_html.setMaxLines(Integer.MAX_VALUE);
                            tv_zhankai.setText("收起");
                            iv_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.shouqi));
                        } else {
                            iv_type.setBackgroundDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            tv_zhankai.setText("展开");
                            tv_test_html.setMaxLines(4);
                        }
                    }
                });
                //显示解析答案
                min_item_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "显示隐藏答案 " + v);
                        // isvip is read from stored preferences with "" as default, and only "1"
                        // counts as VIP. In this handler the login check only decides a log line;
                        // the reveal logic below runs either way.
                        String vip = (String) SPUtils.getData(context, "isvip", "");
                        if (LoginUtils.isLogin(context, getIsLogin())) {
                            Log.e(TAG, "显示隐藏试题解析1 view getId" + v.getId());
                        }

                        Log.e(TAG, "显示隐藏试题解析1 view rv_options_item " + rv_options_item.getId());
                        Log.e(TAG, "显示隐藏试题解析1 min_ll_answer Id " + min_ll_answer.getId());
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id " + ll_analysis.getId());
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id " + ll_analysis.getId());
                        Log.e(TAG, "显示隐藏试题解析1 min_item_answer Id " + min_item_answer.getId());
                        Log.e(TAG, "显示隐藏试题解析1 min_ll_answer Id " + min_ll_answer);
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id1 " + ll_analysis);
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id2 " + ll_analysis.getWindowId());
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id3 " + ll_analysis.findViewById(position));
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id4 " + ll_analysis.getChildCount());
                        Log.e(TAG, "显示隐藏试题解析1 ll_analysis Id5 " + ll_analysis.getChildAt(0));
                        Log.e(TAG, "显示隐藏试题解析1 position " + position);

                        // VIP users toggle the answer and the analysis together. Non-VIP users may
                        // do so only in 试题解析 mode and otherwise get the VIP prompt.
                        if (vip.equals("1")) {
                            Log.e(TAG, "显示隐藏试题解析1 vip.equals.1");
                            Log.e(TAG, "显示隐藏试题解析1 min_ll_answer.getVisibility() " + min_ll_answer.getVisibility());
                            if (min_ll_answer.getVisibility() == View.VISIBLE) {
                                min_ll_answer.setVisibility(View.GONE);
                                ll_analysis.setVisibility(View.GONE);
                            } else {
                                min_ll_answer.setVisibility(View.VISIBLE);
                                ll_analysis.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Log.e(TAG, "显示隐藏试题解析1 types.equals");
                            if (types.equals("试题解析")) {//试题解析所有人都能看到答案解析
                                if (min_ll_answer.getVisibility() == View.VISIBLE) {
                                    min_ll_answer.setVisibility(View.GONE);
                                    ll_analysis.setVisibility(View.GONE);
                                } else {
                                    min_ll_answer.setVisibility(View.VISIBLE);
                                    ll_analysis.setVisibility(View.VISIBLE);
                                }
                            } else {
                                backDialog();
                            }
                        }
                    }
                });

                //听力文章 展开收起
                tvListeningText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same VIP and mode gate as the answer toggle. The transcript HTML is
                        // parsed again each time it is shown.
                        String vip = (String) SPUtils.getData(context, "isvip", "");
                        if (vip.equals("1")) {
                            if (tv_listening_html.getVisibility() == View.GONE) {
                                tv_listening_html.setVisibility(View.VISIBLE);

                                tv_listening_html.setText(Html.fromHtml(item.getListening_text(), new MImageGetter(tv_test_html, context), null));
                            } else {
                                tv_listening_html.setVisibility(View.GONE);
                            }
                        } else {
                            if (types.equals("试题解析")) {
                                if (tv_listening_html.getVisibility() == View.GONE) {
                                    tv_listening_html.setVisibility(View.VISIBLE);

                                    tv_listening_html.setText(Html.fromHtml(item.getListening_text(), new MImageGetter(tv_test_html, context), null));
                                } else {
                                    tv_listening_html.setVisibility(View.GONE);
                                }
                            } else {
                                backDialog();
                            }
                        }

                    }
                });
                //纠错
                minItemError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens SuggestionActivity through IntentUtils to report a problem with
                        // the question.
                        IntentUtils.startActivity(context, SuggestionActivity.class, 7);
                    }
                });
                //收藏
                minItemCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLoader myLoader = new MyLoader(getActivity());
                        // Only logged-in users reach the request. The server reply toggles the
                        // star: code 1 means the item is now collected and code 9 means it was
                        // removed. Any other code shows no message and leaves the icon as it was.
                        if (LoginUtils.isLogin(context, getIsLogin())) {
                            myLoader.setAboutcollect(item.getSamall_question_id()).subscribe(new SxlSubscriber<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean bean) {
                                    if (bean.getCode() == 1) {
                                        ToastUtils.ToastMessage(context, bean.getMsg());
                                        min_item_iv_collection.setImageResource(R.mipmap.icon_cancelthecollection);
                                    } else if (bean.getCode() == 9) {
                                        ToastUtils.ToastMessage(context, bean.getMsg());
                                        min_item_iv_collection.setImageResource(R.mipmap.icon_collection);
                                    }
                                }

                                @Override
                                protected void onFinish() {

                                }
                            });
                        }
                    }
                });
                //删除错题
                minItemRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the delete request for this row's twid. The row stays in the list;
                        // only the server's message is shown.
                        delWrongq(item.getTwid());
                    }
                });

                // Shows the question number followed by a dot, for example "3.".
                tvMinTestNum.setText(item.getQuestionnum() + ".");
                tvMinTestTitle.setText(Html.fromHtml(item.getSamall_question_stem(), new MImageGetter(tvMinTestTitle, context),
                        new MyTagHandler(getActivity())));
                tvMinTestTitle.setMovementMethod(LinkMovementMethod.getInstance());

                // Analysis text, id and tag are set only when the item has analysis; otherwise the
                // view keeps its layout content.
                if (item.getAnalysis() != null) {
                    tvAnalysis.setText(Html.fromHtml(item.getAnalysis(), new MImageGetter(tvAnalysis, context), null));
                    ll_analysis.setId(position);
                    ll_analysis.setTag(position);
                }

                // Levels "1" to "4" fill that many stars, and any other value, including null,
                // fills all five. For example, "2" fills stars one and two. Unfilled stars keep
                // their layout background, which stays correct because rows are not recycled.
                if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("1")) {
                    ivDifficulty1.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("2")) {
                    ivDifficulty1.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("3")) {
                    ivDifficulty1.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else if (item.getDifficulty_level() != null && item.getDifficulty_level().equals("4")) {
                    ivDifficulty1.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty4.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                } else {
                    ivDifficulty1.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty2.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty3.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty4.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                    ivDifficulty5.setBackground(getResources().getDrawable(R.mipmap.icon_thedifficulty));
                }
                // In wrong-question-book mode the answer and analysis start open for everyone,
                // with no VIP check, and the remove button is shown.
                if (types.equals("错题本")) {
                    min_ll_answer.setVisibility(View.VISIBLE);
                    ll_analysis.setVisibility(View.VISIBLE);
                    minItemRemove.setVisibility(View.VISIBLE);
                }
            }
        };
        rv_test_item.setAdapter(adapter);

        //设置所有点击 pos 当前点击位置
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Log.e(TAG, "显示隐藏试题解析1 onItemClick itemView " + itemView);
                Log.e(TAG, "显示隐藏试题解析1 onItemClick pos " + pos);
            }
        });
    }

    /**
     * Scrolls the sub-question list to a row. The null check lets callers invoke this before the
     * views are bound.
     */
    public void setCurrentItem(int currentItem) {
        if (rv_test_item != null) {
            rv_test_item.scrollToPosition(currentItem);
        }
    }

    /***
     * 试题弹框
     *
     */
    private void backDialog() {
        // Offers VIP. The positive button opens MvipActivity and then closes the dialog; the
        // negative button only closes it.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage("vip用户才可查看").setNegtive("取消").setPositive("开通").setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                IntentUtils.startActivity(context, MvipActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 设置选项答案adapter
     */
    private void setOptionAdaple(RecyclerView rv_options_item, final List<OptionsBean> optionsBean, final PaperBean.ExamBean exam, final int allpostion) {

        BaseRecyclerAdapter optionAdapter = new BaseRecyclerAdapter<OptionsBean>(context, optionsBean) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.rv_option_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final OptionsBean bean) {
                LinearLayout ll_option_item_bg = holder.getLinearLayout(R.id.ll_option_item_bg);
                TextView tvOptionQid = holder.getTextView(R.id.tv_option_qid);
                TextView tvOption = holder.getTextView(R.id.tv_option);
                // Option labels are 1-based, so position 0 shows "1".
                tvOptionQid.setText(position + 1 + "");
                tvOption.setText(Html.fromHtml(bean.getItemname()));

                if (getIsLogin()) {
                    //听题模式
                    if (mIstime) {
                        if (bean.isSelect()) {
                            Log.e("ererer", "isSelect:" + bean.isSelect());
                            bean.setSelect(false);
                            tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                            tvOptionQid.setTextColor(getResources().getColor(R.color.white));
                            ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                        } else if (optionsBean.get(position).isClick()) {
                            Log.e("ererer", "hashMap:" + hashMap.get(optionsBean.get(position).getItem_id()));
                            // The map entry is unboxed, so every clicked option must already have
                            // an entry, either from the seeding in setTestmax or from the click
                            // handler.
                            if (hashMap.get(optionsBean.get(position).getItem_id())) {
                                tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                                tvOptionQid.setTextColor(getResources().getColor(R.color.white));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));
                            } else {
                                tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                tvOptionQid.setTextColor(getResources().getColor(R.color.color_333));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                            tvOptionQid.setTextColor(getResources().getColor(R.color.color_333));
                            ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                        }

                        //按作答记录恢复已选的选项
                        if (examLog != null) {
                            Log.e(TAG, "examLog");
                            for (int i = 0; i < examLog.size(); i++) {
                                Log.e(TAG, "examLog" + i);
                                if (bean.getItem_id().equals(examLog.get(i).getFillit())) {
                                    tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                                    tvOptionQid.setTextColor(getResources().getColor(R.color.white));
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_E6E6E6));

                                    hashMap.put(bean.getItem_id(), true);
                                    bean.setClick(true);
                                    bean.setSelect(true);
                                    // exam.answer holds the 0-based option index as a string; a
                                    // non-empty value means the sub-question has been answered.
                                    exam.answer = String.valueOf(position);
                                    FragmentActivity activity = getActivity();
                                    if (activity instanceof TestStartActivity) {
                                        ((TestStartActivity) activity).answerList.put(exam.getSamall_question_id(), bean.getItem_id());
                                        String s = String.valueOf(position);
                                        ((TestStartActivity) activity).setAnswer(s, fragmentPostion, allpostion);
                                    }

                                    examLog.remove(i);
                                }
                            }
                        }
                    } else {
                        //错题本和试题解析：显示我的答案和正确答案
                        if (types.equals("错题本") || types.equals("试题解析")) {
                            if (exam.getMy_answer() != null && exam.getMy_answer().equals(bean.getItem_id())) {
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_fce4e3));
                                tvOptionQid.setBackgroundResource(R.mipmap.icon_testerror);
                                tvOptionQid.setText("");
                            }
                            if (bean.getIsright().equals("1")) {
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                tvOptionQid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                tvOptionQid.setText("");
                            }
                        } else {
                            //已作答时显示对错并禁止再选
                            if (!TextUtils.isEmpty(exam.answer)) {
                                if (optionsBean.get(position).isSelect()) {
                                    ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_fce4e3));
                                    tvOptionQid.setBackgroundResource(R.mipmap.icon_testerror);
                                    tvOptionQid.setText("");
                                    if (optionsBean.get(position).getIsright().equals("1")) {
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                        tvOptionQid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                        tvOptionQid.setText("");
                                    }
                                } else {
                                    if (optionsBean.get(position).getIsright().equals("1")) {
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.color_e5fae1));
                                        tvOptionQid.setBackgroundResource(R.mipmap.icon_testcorrect);
                                        tvOptionQid.setText("");
                                    } else {
                                        tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                        tvOptionQid.setTextColor(getResources().getColor(R.color.color_333));
                                        ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                                    }
                                }
                                optionsBean.get(position).setSelect(false);
                                holder.itemView.setEnabled(false);
                            } else {
                                tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                                ll_option_item_bg.setBackgroundColor(getResources().getColor(R.color.white));
                            }

                        }


                    }

                } else {
                    //未登录状态
                    if (optionsBean.get(position).isSelect()) {
                        optionsBean.get(position).setSelect(false);
                        tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_lan));
                        tvOptionQid.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tvOptionQid.setBackground(getResources().getDrawable(R.drawable.test_num_bg_hui));
                        tvOptionQid.setTextColor(getResources().getColor(R.color.color_333));
                    }

                }


            }
        };
        rv_options_item.setAdapter(optionAdapter);
        //当前选项
        optionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Log.e(TAG, "setOptionAdaple onItemClick itemView " + itemView);
                Log.e(TAG, "setOptionAdaple onItemClick pos " + pos);
                for (int i = 0; i < optionsBean.size(); i++) {
                    hashMap.put(optionsBean.get(i).getItem_id(), false);
                    optionsBean.get(i).setSelect(false);
                    optionsBean.get(i).setClick(false);
                }
                hashMap.put(optionsBean.get(pos).getItem_id(), true);
                optionsBean.get(pos).setClick(true);
                if (!optionsBean.get(pos).isSelect()) {
                    exam.answer = String.valueOf(pos);
                    optionsBean.get(pos).setSelect(true);
                    // notifyDataSetChanged rebinds the whole group so the previous pick loses its
                    // highlight.
                    optionAdapter.notifyDataSetChanged();

                    FragmentActivity activity = getActivity();
                    if (activity instanceof TestStartActivity) {
                        ((TestStartActivity) activity).answerList.put(exam.getSamall_question_id(), optionsBean.get(pos).getItem_id());
                        String s = String.valueOf(pos);
                        ((TestStartActivity) activity).setAnswer(s, fragmentPostion, allpostion);
                    }

                }

            }
        });
    }

    /***
     * 删除错题
     *
     * @param twid
     */
    private void delWrongq(String twid) {
        // Only the server's message is shown; no list or view is updated here.
        MyLoader myLoader = new MyLoader(getActivity());
        myLoader.delWrongq(twid).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.ToastMessage(context, bean.getMsg());
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_fragment_layout;
    }

    /***
     * 播放音频 url地址
     *
     * @param url
     */
    protected void play(String url) {
        // Any current playback is stopped and released first, so only one player exists per page.
        stop();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置音乐流的类型
            // Preparation runs asynchronously. Playback, the duration label and the progress timer
            // all start in the prepared callback.
            mediaPlayer.prepareAsync();// 异步准备
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();// 开始播放
                    // The duration is in milliseconds and also becomes the progress bar maximum.
                    // For example, 95000 shows "01:35".
                    final int duration = mediaPlayer.getDuration();
                    String musicTime = getMusicTime(duration);
                    tv_min_video_time.setText(musicTime);
                    mediaprogressbar.setMax(duration);
                    // A leftover timer from an earlier run is dropped and the bar is reset before
                    // a new one is made.
                    if (timer != null) {
                        timer = null;
                        timerTask = null;
                        mediaprogressbar.setProgress(0);
                    }
                    //线程更新进度
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            Log.e("adsada", "ssssss");
                            if (mediaPlayer != null) {
                                try {
                                    // isPlaying can throw IllegalStateException if the player is
                                    // in a bad state between ticks; the catch keeps the timer
                                    // thread from dying.
                                    if (mediaPlayer.isPlaying()) { //如果音频正在播放
                                        // The task runs on the Timer's own thread, so the progress
                                        // update is posted to the UI thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    mediaprogressbar.setProgress(mediaPlayer.getCurrentPosition()); //实时更新进度条
                                                } catch (NullPointerException e) {
                                                    Log.e("adsada", "\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a\u7a7a");
                                                }
                                            }
                                        });
                                    }
                                } catch (IllegalStateException exception) {
                                    Log.e("adsada", "\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29\u5d29");
                                }
                            }
                        }
                    };
                    // The first tick runs at once and then one runs every 1000 ms until stop
                    // cancels the timer.
                    timer.schedule(timerTask, 0, 1000);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放结束
                    if (iv_paly != null) {
                        iv_paly.setVisibility(View.VISIBLE);
                    }
                    if (iv_stop != null) {
                        iv_stop.setVisibility(View.GONE);
                    }
                    stop();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false means the error is not handled, so MediaPlayer then calls
                    // the completion listener, which resets the buttons and calls stop.
                    return false;
                }
            });
        } catch (Exception t) {
            t.printStackTrace();
            // Exceptions thrown while setting up, such as from setDataSource with a bad URL, show
            // a "播放失败" (playback failed) toast instead of crashing.
            Toast.makeText(getContext(), "播放失败", Toast.LENGTH_SHORT).show();
        }

    }

    /***
     * 停止播放
     */
    protected void stop() {
        // Every step is guarded, so stop can run repeatedly and before play has ever been called.
        // release frees the native player, and nulling the field lets the timer task see that
        // playback ended.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaprogressbar != null) {
            mediaprogressbar.setProgress(0);
            tv_min_video_time.setText("00:00");
        }
        // The timer and the task are cancelled but not nulled; play's prepared callback replaces
        // them on the next run.
        if (timer != null) {
            timer.cancel();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /***
     * 把毫秒格式化为 mm:ss
     *
     * @param time 毫秒
     */
    private String getMusicTime(int time) {
        // Formats milliseconds as minutes:seconds in UTC, so the device time zone does not shift
        // the result. With no hour field, an hour or more wraps: 3,723,000 ms (1:02:03) shows
        // "02:03".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);

        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(new Date(time));
    }

    /***
     * Fragment 销毁时的回调
     */
    @Override
    public void onDestroy() {
        // Releases the player and stops the timer before the fragment goes away, so no ticks reach
        // a destroyed view.
        stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Nothing is stopped on pause; audio keeps playing until the page is hidden or destroyed.
        super.onPause();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called when the pager changes which page is visible. Leaving the page stops the audio
        // and brings back the play button; the null check covers calls made before the views are
        // bound.
        if (!isVisibleToUser) {
            stop();
            if (iv_paly != null) {
                iv_paly.setVisibility(View.VISIBLE);
                iv_stop.setVisibility(View.GONE);
            }
        }
    }
}
