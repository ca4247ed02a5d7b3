/*
 * Shows the result report for a submitted test: score, accuracy rate, time spent and per-section
 * progress bars taken from the DotestAddBean passed in the intent, plus a five-column grid that
 * colours each question by whether it was answered correctly. initData reads the intent extras,
 * starts the report request whose reply fills paperBean and the card list, and picks one of two
 * layouts from the "japantype" preference. The share icon, the retake link and the analysis link
 * then act on that state. Retake fetches the paper again and replaces this screen with a test
 * screen. Analysis needs the "isvip" preference to be "1" and a loaded paperBean.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.cardsBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.WxinUtils;
import com.garnonex.examination.view.dialog.CommonDialog;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.activity.MvipActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.List;

public class CommitReportActivity extends BaseAct {
    /**
     * The fields below are assigned directly by CommitReportActivity_ViewBinding, so renaming a
     * field or its view id must be done in both places.
     */
    @BindView(R.id.rv_report)
    RecyclerView rv_report;

    @BindView(R.id.me_tv_study_total_score)
    TextView me_tv_study_total_score;
    @BindView(R.id.me_tv_study_rate)
    TextView me_tv_study_rate;
    @BindView(R.id.me_tv_time_expend)
    TextView me_tv_time_expend;

    @BindView(R.id.tv_rears)
    TextView tv_rears;
    @BindView(R.id.tv_comm_analysis)
    TextView tv_comm_analysis;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.card_commit_card)
    CardView card_commit_card;
    @BindView(R.id.ll_group1)
    LinearLayout ll_group1;

    @BindView(R.id.answer_past)
    LinearLayout answer_past;
    @BindView(R.id.gaokao_answer_past)
    LinearLayout gaokao_answer_past;
    @BindView(R.id.gaokao_progressbar1)
    ProgressBar gaokao_progressbar1;
    @BindView(R.id.gaokao_progressbar2)
    ProgressBar gaokao_progressbar2;
    @BindView(R.id.gaokao_progressbar3)
    ProgressBar gaokao_progressbar3;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;
    @BindView(R.id.progressbar3)
    ProgressBar progressbar3;
    @BindView(R.id.mreport_tv_listening)
    TextView mreport_tv_listening;
    @BindView(R.id.mreport_tv_reading)
    TextView mreport_tv_reading;
    @BindView(R.id.mreport_tv_language_knowledge)
    TextView mreport_tv_language_knowledge;
    @BindView(R.id.mreport_tv_riyu)
    TextView mreport_tv_riyu;
    @BindView(R.id.mreport_tv_tinli)
    TextView mreport_tv_tinli;
    @BindView(R.id.mreport_tv_yuedu)
    TextView mreport_tv_yuedu;


    /**
     * The submitted result from the "data" extra; initData dereferences it with no null check, so
     * callers must always supply that extra.
     */
    private DotestAddBean mDotestAddBean;
    /**
     * Kept as a string and parsed with Integer.parseInt only when the retake link is clicked, so
     * it must hold a decimal integer by then.
     */
    private String paper_id;
    /**
     * When equal to "答题报告", grid colours come from each question's my_answer matched against
     * option ids; any other value, including null, uses the answer field as an option index.
     */
    private String merpo;
    private String modeltype;
    /**
     * Set only by the report reply in geTreport; until then the analysis link does nothing.
     */
    private PaperBean paperBean;
    /**
     * Read from preferences in initData with "JLPT" as the default; "高考日语" selects the gaokao
     * layout and JapaneseTestActivity, any other value selects TestStartActivity.
     */
    private String japantype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_report;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("答题报告");
        getIvRight().setVisibility(View.VISIBLE);
        //设置LinearLayoutManager
        rv_card.setLayoutManager(new LinearLayoutManager(mContext));


    }

    /**
     * Title from the intent, passed to getpaper as the title of the retaken test.
     */
    private String title;
    /**
     * Question list from the "answersheet" extra; each entry becomes one numbered cell of the
     * report grid.
     */
    private List<PaperBean.ExamBean> answerdata;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mDotestAddBean = (DotestAddBean) intent.getSerializableExtra("data");
        paper_id = intent.getStringExtra("paper_id");
        title = intent.getStringExtra("title");
        merpo = intent.getStringExtra("merpo");
        modeltype = intent.getStringExtra("modeltype");
        // The request is asynchronous, so the listeners and texts below are set before paperBean
        // exists.
        geTreport(mDotestAddBean.getExam_id());
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click handler here proceeds only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) return;
                CommonUtils.showShare(CommitReportActivity.this, "我的【答题报告】分享给你", mDotestAddBean.getShare_url(), "");
            }
        });
        // The null check comes first because modeltype is optional; "模考" hides the retake link.
        if (modeltype != null) {
            if (modeltype.equals("模考")) {
                tv_rears.setVisibility(View.GONE);

            }
        }
        tv_rears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) return;

                // The third argument is passed as null.
                getpaper(Integer.parseInt(paper_id), title, null);
            }
        });
        answerdata = (List<PaperBean.ExamBean>) intent.getSerializableExtra("answersheet");
        tv_comm_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default keeps isvip non-null when no flag is stored, so only a stored "1"
                // opens the analysis and everything else shows the VIP dialog.
                String isvip = (String) SPUtils.getData(mContext, "isvip", "");
                if (!ClickUtils.isFastClick()) return;
                if (isvip.equals("1")) {
                    // Returns silently while the report reply has not arrived.
                    if (paperBean == null) return;

                    Intent intent1 = new Intent();
                    intent1.putExtra("data", (Serializable) paperBean.getExam());
                    intent1.putExtra("title", "试题解析");
                    intent1.putExtra("paperid", String.valueOf(paper_id));
                    intent1.putExtra("type", "试题解析");
                    // japantype is assigned later in initData, but a click can only happen after
                    // initData returns, so it is set by then.
                    if(japantype.equals("高考日语"))
                    {
                        intent1.setClass(mContext, JapaneseTestActivity.class);
                    }
                    else {
                        intent1.setClass(mContext, TestStartActivity.class);
                    }
                    startActivity(intent1);
                } else {
                    backDialog();
                }
            }
        });

        me_tv_study_rate.setText(mDotestAddBean.getRate());
        me_tv_time_expend.setText(mDotestAddBean.getTime_expend());


        japantype=(String)SPUtils.getData(mContext,"japantype","JLPT");
        // The gaokao branch hides the JLPT section, the card box and ll_group1, and leaves the
        // total score text unset.
        if(japantype.equals("高考日语"))
        {
            ll_group1.setVisibility(View.GONE);
            card_commit_card.setVisibility(View.GONE);
            answer_past.setVisibility(View.GONE);
            gaokao_answer_past.setVisibility(View.VISIBLE);
             // Each section score must be a decimal integer string or parseInt throws; ProgressBar
             // clamps the value to its range.
             gaokao_progressbar1.setProgress(Integer.parseInt(mDotestAddBean.getListening()));
             gaokao_progressbar2.setProgress(Integer.parseInt(mDotestAddBean.getReading()));
            Log.e(TAG,"Knowledge:"+ mDotestAddBean.getKnowledge());
       gaokao_progressbar3.setProgress(Integer.parseInt(mDotestAddBean.getKnowledge()));
            mreport_tv_tinli.setText("听力： " + mDotestAddBean.getListening());
            mreport_tv_yuedu.setText("阅读理解： " + mDotestAddBean.getReading());
            mreport_tv_riyu.setText("日语知识应用： " + mDotestAddBean.getKnowledge());


        }
        else {
            me_tv_study_total_score.setText(mDotestAddBean.getTotal_score() + "分");
            answer_past.setVisibility(View.VISIBLE);
            gaokao_answer_past.setVisibility(View.GONE);
            // In this layout bar 1 is language knowledge, bar 2 reading and bar 3 listening, the
            // reverse of the gaokao order for listening.
            progressbar1.setProgress(Integer.parseInt(mDotestAddBean.getLanguage_knowledge()));
            progressbar2.setProgress(Integer.parseInt(mDotestAddBean.getReading()));
            progressbar3.setProgress(Integer.parseInt(mDotestAddBean.getListening()));

            mreport_tv_language_knowledge.setText("语言知识： " + mDotestAddBean.getLanguage_knowledge());
            mreport_tv_reading.setText("阅读： " + mDotestAddBean.getReading());
            mreport_tv_listening.setText("听力： " + mDotestAddBean.getListening());


        }
        // Five cells per row: 12 questions give rows of 5, 5 and 2.
        rv_report.setLayoutManager(new GridLayoutManager(mContext,5));
        setTestsellAdaple(answerdata);
    }

    /**
     * Fetches the report for the exam id, stores it in paperBean and shows its cards; stopLoading
     * is called from onFinish rather than onSuccess.
     */
    private void geTreport(String exam_id) {
        showLoading();
        new MyLoader(this).getreport(exam_id).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> bean) {
                // Stored before the card check, so the analysis link works even when there are no
                // cards.
                paperBean = bean.getData();
                if (paperBean.getCards().size() == 0) {
                    card_commit_card.setVisibility(View.GONE);
                } else {
                    cardAdaple(paperBean.getCards());

                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    /**
     * Renders type 5 cards with the discount background and type 3 cards with the preferences
     * background; rows of any other type keep their views untouched.
     */
    private void cardAdaple(final List<cardsBean> beanlist) {
        //创建通用recyclerview
        BaseRecyclerAdapter<cardsBean> cardAdapter =
                new BaseRecyclerAdapter<cardsBean>(mContext, beanlist) {
                    @Override
                    public void bindData(RecyclerViewHolder holder, final int position, cardsBean item) {
                        RelativeLayout rl_card_group = holder.getView(R.id.rl_card_group);
                        TextView tv_card_info = holder.getTextView(R.id.tv_card_info);
                        TextView tv_card_type = holder.getTextView(R.id.tv_card_type);
                        if (item.getType() == 5) //优惠券
                        {
                            tv_card_type.setText(item.getTitle());
                            rl_card_group.setBackgroundResource(R.mipmap.my_discount);
                            tv_card_info.setTextColor(getResources().getColor(R.color.text_117AD9));
                            tv_card_info.setText(item.getCenter());
                        } else if (item.getType() == 3) {
                            tv_card_type.setText(item.getTitle());
                            rl_card_group.setBackgroundResource(R.mipmap.my_preferences);
                            tv_card_info.setTextColor(getResources().getColor(R.color.text_04B8D5));
                            tv_card_info.setText(item.getCenter());
                        }
                    }

                    public int getItemLayoutId(int viewType) {
                        return R.layout.card_commit_item;
                    }
                };
        //设置适配器
        rv_card.setAdapter(cardAdapter);

        // Every card opens the same WeChat mini program page; the position is not used.
        cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //启动微信小程序
                WxinUtils.WXLaunch(mContext, "YOUR_MINI_PROGRAM_ID", "pages/zhuanti/tkjs");
            }
        });
    }

    //弹出提示
    private void backDialog() {
        // Two-button dialog; "开通" opens MvipActivity and both buttons dismiss it.
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("vip用户才可查看").setNegtive("取消").
                setPositive("开通").setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                IntentUtils.startActivity(mContext, MvipActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Loads the full paper and, for titles other than the three section names, starts a fresh test
     * with its questions and countdown; finish() removes this report from the back stack.
     */
    private void getpaper(final int paperid, final String title, final RecyclerView v) {
        showLoading();
        new MyLoader(this).getpaper(paperid).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> bean) {
                //答题

                if (title.equals("语言知识") || title.equals("阅读") || title.equals("听力")) {
                    //部分答题

                } else {
                    Intent intent = new Intent();
                    Log.e("assaa", "title2:" + title);
                    intent.putExtra("data", (Serializable) bean.getData().getExam());
                    intent.putExtra("title", title);
                    intent.putExtra("paperid", String.valueOf(paperid));
                    intent.putExtra("type", "做题");
                    intent.putExtra("countdown", bean.getData().getCountdown());
                    // Same target choice as the analysis link, driven by japantype.
                    if(japantype.equals("高考日语"))
                    {
                        intent.setClass(mContext, JapaneseTestActivity.class);
                    }
                    else {
                        intent.setClass(mContext, TestStartActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }
    /**
     * Builds the numbered answer grid; green marks a correct answer, red a wrong one and the plain
     * stroke an unanswered question.
     */
    private void setTestsellAdaple(final List<PaperBean.ExamBean> beanlist) {
        BaseRecyclerAdapter seelAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext, beanlist) {


            @Override
            public void bindData(RecyclerViewHolder holder, final int position, PaperBean.ExamBean item) {
                final TextView tv_sell_number = holder.getTextView(R.id.tv_sell_number);
                // Evaluated left to right, so position 0 gives "1".
                tv_sell_number.setText(position + 1 + "");

                if (merpo != null && merpo.equals("答题报告")) {

                    if (item.getMy_answer() != null) {
                        // Each non-matching pass sets red, and a correct match sets green and
                        // stops. With options A (wrong) and B (right) and my_answer B, pass 0 sets
                        // red and pass 1 sets green and breaks, so green stays. A match on a wrong
                        // option leaves red.
                        for (int i = 0; i < item.getOptions().size(); i++) {
                            if (item.getMy_answer().equals(item.getOptions().get(i).getItem_id())) {
                                if (item.getOptions().get(i).getIsright().equals("1")) {
                                    tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_green_bg));
                                    break;
                                }

                            }
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_red_bg));
                        }
                    } else {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }

                } else {
                    if (item.answer != null && !TextUtils.isEmpty(item.answer)) {

                        // answer is an option index: "2" reads options[2]. Writing "1".equals
                        // keeps a null isright from throwing.
                        if ("1".equals(item.getOptions().get(Integer.parseInt(item.answer)).getIsright())) {

                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_green_bg));
                        } else {
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_red_bg));
                        }

                    } else {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }
                }

            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.test_sell_item;
            }
        };
        rv_report.setAdapter(seelAdapter);
    }
}
