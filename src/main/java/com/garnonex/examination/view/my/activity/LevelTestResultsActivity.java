/*
 * Shows a level-test result built from the DotestAddBean passed as the "data" extra. It draws a
 * radar chart and labels for four section scores, the total, the improvement suggestion, and a
 * two-column grid of recommended courses. initView wires the buttons, and initData reads the
 * extras, sets the share action and calls setData, so the click handlers rely on initData having
 * run. One button fetches the exam by id and opens TestStartActivity for analysis. Another books a
 * session with the stored user mobile and shows a confirmation dialog.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.RecommendCourseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.dialog.NullDialog;
import com.garnonex.examination.view.home.activity.OpenClassDetActivity;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.widget.MarginDecoration;
import com.garnonex.examination.widget.RadarView;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * 水平测试 测试结果
 */
public class LevelTestResultsActivity extends BaseAct {


    @BindView(R.id.rv_recommend_course)
    RecyclerView rv_recommend_course;
    @BindView(R.id.radarview)
    RadarView radarview;
    @BindView(R.id.tv_words_phrases)
    TextView tv_words_phrases;
    @BindView(R.id.tv_grammar)
    TextView tv_grammar;
    @BindView(R.id.tv_reading)
    TextView tv_reading;
    @BindView(R.id.tv_listening)
    TextView tv_listening;
    @BindView(R.id.tv_instime)
    TextView tv_instime;
    @BindView(R.id.tv_improve_suggestion)
    TextView tv_improve_suggestion;
    @BindView(R.id.tv_title_test)
    TextView tv_title_test;
    @BindView(R.id.tv_rears)
    TextView tv_rears;
    @BindView(R.id.tv_53_kf)
    TextView tv_53_kf;
    /**
     * Result read from the intent in initData; setData and every handler dereference it, so the
     * "data" extra is required.
     */
    private DotestAddBean mDotestAddBean;
    private String paper_id;
    private String title;
    private String  merpo;
    private String modeltype;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_test_results;
    }

    @Override
    protected void initView() {
        super.initView();

        getTitleView().setText("水平测试");
        // The right title icon acts as the share button; its listener is attached in initData,
        // once the bean is available.
        getIvRight().setVisibility(View.VISIBLE);
        rv_recommend_course.setLayoutManager(new GridLayoutManager(mContext,2));
        rv_recommend_course.addItemDecoration(new MarginDecoration(mContext));


        tv_rears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // Uses the exam id of the shown result; the request is sent only when
                    // ClickUtils.isFastClick() returns true.
                    geTreport(mDotestAddBean.getExam_id());
                }
            }
        });

        tv_53_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // The mobile comes from the stored user info and is the only value sent with
                    // the booking request.
                    String mobile = DbUserInfoUtils.getInstance(mContext).getUserInfo().getMobile();
                    addtrainorder(mobile);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mDotestAddBean = (DotestAddBean) intent.getSerializableExtra("data");
        paper_id= intent.getStringExtra("paper_id");
        title= intent.getStringExtra("title");
        merpo= intent.getStringExtra("merpo");
        modeltype = intent.getStringExtra("modeltype");

        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("fgfgfg","分享答题报告");
                if (ClickUtils.isFastClick()) {
                    // Shares the bean's share_url with a fixed title. The log line above runs on
                    // every tap, before the click check.
                    CommonUtils.showShare(LevelTestResultsActivity.this,"我的【答题报告】分享给你",mDotestAddBean.getShare_url(),"");
                }
            }
        });
        setData(mDotestAddBean);
    }

    /**
     * 数据
     * @param data
     */
    public void setData(DotestAddBean data) {

        tv_title_test.setText(data.getPaper_name());
        tv_instime.setText(data.getInstime());
        // The chart's height and maximum are fixed here, and the four section scores are passed as
        // ints against that maximum.
        radarview.setHeight(281);
        radarview.setMaxValue(25);
        radarview.setScore(data.getTotal_score()+"分");
        // Each section score is a String and must parse as an int, e.g. "18". A value like "18.5"
        // or null throws NumberFormatException, which leaves the rest of setData undone.
        radarview.setData1(Integer.parseInt(data.getWords_phrases()));
        radarview.setData2(Integer.parseInt(data.getGrammar()));
        radarview.setData3(Integer.parseInt(data.getReading()));
        radarview.setData4(Integer.parseInt(data.getListening()));
        tv_words_phrases.setText(data.getWords_phrases()+"分");
        tv_grammar.setText(data.getGrammar()+"分");
        tv_reading.setText(data.getReading()+"分");
        tv_listening.setText(data.getListening()+"分");
        // The suggestion arrives as HTML in the bean and is rendered as styled text.
        tv_improve_suggestion.setText(Html.fromHtml(data.getImprove_suggestion()));
        recommendAdaple(data.getRecommendCourseBeanList());

    }

    /**
     * 查看试题解析
     */
    private void geTreport(String examId) {
        showLoading();
        new MyLoader(this).getreport(examId).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> data) {
                Intent intent = new Intent();
                // The exam list goes out under "data", while the paper id uses the key "paperid",
                // not the "paper_id" key this activity read.
                intent.putExtra("data", (Serializable) data.getData().getExam());
                intent.putExtra("title","试题解析");
                // String.valueOf on a null paper_id yields the four-letter text "null".
                intent.putExtra("paperid", String.valueOf(paper_id));
                intent.putExtra("type","试题解析");
                intent.setClass(mContext, TestStartActivity.class);
                startActivity(intent);

            }
            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }
    /**
     *  推荐课程
     */
    public void recommendAdaple(List<RecommendCourseBean> list){
        BaseRecyclerAdapter<RecommendCourseBean> baseRecyclerAdapter =new BaseRecyclerAdapter<RecommendCourseBean>(mContext,list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RecommendCourseBean item) {
                ImageView iv_act_img = holder.getImageView(R.id.iv_act_img);
                // Each course image is loaded through Glide with 8-pixel rounded corners.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(8));
                Glide.with(mContext).load(item.getAct_img()).apply(options).into(iv_act_img);
            }
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.recommend_item;
            }
        };
        rv_recommend_course.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // The course page opens only for a logged-in user. act_id must parse as an int
                    // because it is passed to the detail page as one.
                    if (LoginUtils.isLogin(mContext, getIsLogin())) {
                    IntentUtils.startActivity(mContext, OpenClassDetActivity.class,Integer.parseInt(list.get(position).getAct_id()),list.get(position).getAct_img());                    }
                }
            }
        });
    }

    /**
     * 立即预约
     */
    private void addtrainorder(String mobile) {
        // No loading indicator is shown for booking, so onFinish has nothing to stop.
        new MyLoader(this).addtrainorder(mobile).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                NullDialog();
            }
            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * Builds a confirmation whose single positive button dismisses the dialog.
     */
    private void NullDialog() {
        NullDialog normalDialog = new NullDialog(mContext);
        normalDialog.setMessage("1对1老师24小时内会电话回访，注意不要错过哦~").setPositive("确定").setTitle("已经预约成功").setSingle(false).setOnClickBottomListener(new NullDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                normalDialog.dismiss();
            }
                }).show();
    }
}
