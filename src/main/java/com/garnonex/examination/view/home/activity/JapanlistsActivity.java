/*
 * Lists Japanese exam papers by year and lets the user either practise one part or sit a whole
 * paper. initData picks real or mock papers from the Intent flags and loads the year list. Each
 * year row expands to four parts whose questions getpaper fetches on demand, while isClicks keeps
 * at most one year open. Starting a whole paper also goes through getpaper, which either starts
 * JapaneseTestActivity or, when an unfinished attempt exists, asks whether to resume or restart.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.dialog.CommonDialog;
import com.garnonex.examination.view.home.bean.ModulelistsBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.japanese.bean.JapanPaperBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 高考日语真题和模拟题列表（TruequelistsActivity 的高考日语版）：按年份展开，
 * 每年四个部分（听力、日语知识应用、阅读、写作），题目交给 JapaneseTestActivity
 */
public class JapanlistsActivity extends BaseAct {

    @BindView(R.id.full_recycler_time)
    RecyclerView full_recycler_time;

    /** 部分名称，顺序与年份条目里的部分标题一致 */
    private static final String[] PART_TITLES = {"听力", "日语知识应用", "阅读", "写作"};

    /**
     * Set once the year list arrives. The item-click listener calls notifyDataSetChanged on it.
     */
    private BaseRecyclerAdapter<ModulelistsBean> mPartadapter;
    /**
     * The year to keep; null keeps every year.
     */
    private String mTag;

    @Override
    protected void initView() {
        super.initView();
        full_recycler_time.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // flags 作模式用：6 为高考日语真题，7 为模拟题；"tag" 为可选的年份
        int flags = getIntent().getFlags();
        mTag = getIntent().getStringExtra("tag");
        // The Intent flags double as the mode number. Any value other than 6 gets the mock title
        // and is still sent as the request flag, so 7 becomes "7".
        if (flags == 6) {
            getTitleView().setText("真题训练");
        } else {
            getTitleView().setText("模拟训练");
        }
        // The saved "goals" preference is sent as text along with the mode.
        getModulelists(flags + "", String.valueOf(SPUtils.getData(this, "goals", "")));
    }

    /**
     * 获取列表数据
     */
    private void getModulelists(String flags, String goals) {
        // This showLoading is balanced by stopLoading in onFinish.
        showLoading();
        new MyLoader(this).getModulelists(flags, goals).subscribe(new SxlSubscriber<BaseBean<List<ModulelistsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ModulelistsBean>> baseBean) {
                List<ModulelistsBean> list = baseBean.getData();
                // With a year tag, only exact year matches stay. No match leaves an empty list and
                // no rows.
                if (mTag != null) {
                    List<ModulelistsBean> years = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getYear().equals(mTag)) {
                            years.add(list.get(i));
                        }
                    }
                    list = years;
                }
                setPartrecyclertime(list);
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    /**
     * 按年份展示的列表，默认展开第一项；展开的年份先显示听力
     */
    private void setPartrecyclertime(List<ModulelistsBean> list) {
        List<Boolean> isClicks = new ArrayList<>();
        // isClicks runs parallel to the rows: true marks the open year, and only row 0 starts
        // open.
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(i == 0);
        }
        // The adapter reads isClicks directly, so flag changes show after a refresh.
        mPartadapter = new BaseRecyclerAdapter<ModulelistsBean>(mContext, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.japan_recycler_year_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ModulelistsBean item) {
                TextView tv_year = holder.getTextView(R.id.tv_year);
                TextView tv_statr_test = holder.getTextView(R.id.tv_statr_test);
                LinearLayout ll_open = holder.getLinearLayout(R.id.ll_open);
                ImageView iv_year_next = holder.getImageView(R.id.iv_year_next);
                RelativeLayout[] heads = {holder.getView(R.id.rl_item_listening_open), holder.getView(R.id.rl_item_knowledge_open),
                        holder.getView(R.id.rl_item_reading_open), holder.getView(R.id.rl_item_writing_open)};
                ImageView[] arrows = {holder.getImageView(R.id.iv_listening_open), holder.getImageView(R.id.iv_knowledge_open),
                        holder.getImageView(R.id.iv_reading_open), holder.getImageView(R.id.iv_writing_open)};
                RecyclerView[] lists = {holder.getView(R.id.rv_listening), holder.getView(R.id.rv_knowledge),
                        holder.getView(R.id.rv_reading), holder.getView(R.id.rv_writing)};
                // Paper ids of the four parts, in the same order as PART_TITLES and the heads,
                // arrows and lists arrays. A part header fetches its own paper id, not the year's
                // paper_id.
                int[] paperIds = {item.getListening(), item.getRiyuzhishi(), item.getReading(), item.getWriting()};
                tv_year.setText(item.getYear());
                for (int i = 0; i < lists.length; i++) {
                    lists[i].setLayoutManager(new LinearLayoutManager(mContext));
                    // 复用的条目不保留上一年份的题目
                    lists[i].setAdapter(null);
                    final int part = i;
                    // Each header captures its index in part, so a tap opens that part of this
                    // row's year.
                    heads[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPart(part, paperIds, arrows, lists);
                        }
                    });
                }
                // The open row fetches its listening part every time it is bound, including after
                // each notifyDataSetChanged triggered by a tap.
                if (isClicks.get(position)) {
                    ll_open.setVisibility(View.VISIBLE);
                    iv_year_next.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                    tv_statr_test.setVisibility(View.VISIBLE);
                    // openPart(0) shows listening and hides the other three parts.
                    openPart(0, paperIds, arrows, lists);
                } else {
                    tv_statr_test.setVisibility(View.GONE);
                    ll_open.setVisibility(View.GONE);
                    iv_year_next.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                }
                tv_statr_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 整套考试需要登录
                        if (LoginUtils.isLogin(mContext, getIsLogin())) {
                            // Passing no RecyclerView makes getpaper take the whole-paper path,
                            // with the year as the test title.
                            getpaper(item.getPaper_id(), item.getYear(), null);
                        }
                    }
                });
            }
        };
        full_recycler_time.setAdapter(mPartadapter);
        mPartadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 同一时间只展开一个年份
                if (isClicks.get(position)) {
                    isClicks.set(position, false);
                } else {
                    // Tapping the open year closes it; tapping another year closes all and opens
                    // that one. For example, [true, false, false] with a tap on row 2 becomes
                    // [false, false, true].
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                }
                // A full refresh rebinds every row, so each row reads its flag again.
                mPartadapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 展开一个部分：加载它的题目，收起其余部分
     */
    private void openPart(int part, int[] paperIds, ImageView[] arrows, RecyclerView[] lists) {
        // The request is asynchronous: the chosen list is shown at once and fills in when
        // getpaper's reply arrives. The other three lists are hidden and their arrows switch to
        // the expand icon.
        getpaper(paperIds[part], PART_TITLES[part], lists[part]);
        for (int i = 0; i < lists.length; i++) {
            arrows[i].setImageDrawable(getResources().getDrawable(i == part ? R.mipmap.shouqi : R.mipmap.zhankai));
            lists[i].setVisibility(i == part ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取试卷：recyclerView 不为空时把该部分的题目列在里面，否则开始整套考试
     */
    private void getpaper(int paper_id, String title, RecyclerView recyclerView) {
        showLoading();
        new MyLoader(this).japangetpaper(paper_id).subscribe(new SxlSubscriber<BaseBean<JapanPaperBean>>() {
            @Override
            public void onSuccess(BaseBean<JapanPaperBean> baseBean) {
                // Code 0 is treated as no data: a toast, and nothing else happens.
                if (baseBean.getCode() == 0) {
                    ToastUtils.ToastMessage(mContext, "暂无数据");
                    return;
                }
                JapanPaperBean paperBean = baseBean.getData();
                // A list target means part practice. Otherwise a non-empty exam_log leads to the
                // resume-or-restart dialog.
                if (recyclerView != null) {
                    setPartQuestionAdaple(paperBean, paper_id, recyclerView, title);
                } else if (paperBean.getExam_log() != null && paperBean.getExam_log().size() > 0) {
                    // 有上次未交卷的记录：问继续还是重考
                    noTimeDialog(paper_id, title, paperBean);
                } else {
                    // A fresh attempt uses getCountdown as its time.
                    startTest(paperBean, paper_id, title, paperBean.getCountdown(), false);
                }
            }

            @Override
            protected void onFinish() {
                // Loading stops on success and on failure alike.
                stopLoading();
            }
        });
    }

    /**
     * 某一部分的题目列表，点"做题"从该题开始练习
     */
    private void setPartQuestionAdaple(JapanPaperBean paperBean, int paper_id, RecyclerView recyclerView, String title) {
        // Rows come from the paper's exam list, and each row's button starts practice at that
        // question.
        BaseRecyclerAdapter<PaperBean.ExamBean> mAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext, paperBean.getExam()) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.part_question_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PaperBean.ExamBean item) {
                TextView part_tv_stem = holder.getTextView(R.id.part_tv_stem);
                TextView tv_item_test = holder.getTextView(R.id.tv_item_test);
                // Question stems are HTML and are rendered with Html.fromHtml.
                part_tv_stem.setText(Html.fromHtml(item.getQuestion_stem()));
                tv_item_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ClickUtils.isFastClick returns true only when at least 1 s has passed
                        // since its last call, from any screen.
                        if (ClickUtils.isFastClick()) {
                            if (getIsLogin()) {
                                Intent intent = new Intent();
                                // The whole part's question list goes along, and intentflage
                                // carries the tapped question id as the starting point.
                                intent.putExtra("data", (Serializable) paperBean.getExam());
                                intent.putExtra("title", title);
                                intent.putExtra("paperid", String.valueOf(paper_id));
                                intent.putExtra("type", "练习");
                                intent.putExtra("intentflage", item.getQuestion_id());
                                intent.setClass(mContext, JapaneseTestActivity.class);
                                startActivity(intent);
                            } else {
                                // When not logged in, Collection1Activity opens instead of the
                                // test.
                                IntentUtils.startActivity(mContext, Collection1Activity.class);
                            }
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 开始整套考试；withLog 为 true 时带上上次的作答记录继续
     */
    private void startTest(JapanPaperBean paperBean, int paper_id, String title, String countdown, boolean withLog) {
        // Both whole-paper start paths share this builder, and paper_id goes as a String extra.
        Intent intent = new Intent();
        if (withLog) {
            // examlog is added only when resuming, so a fresh or restarted test gets no earlier
            // answers.
            intent.putExtra("examlog", (Serializable) paperBean.getExam_log());
        }
        intent.putExtra("data", (Serializable) paperBean.getExam());
        intent.putExtra("title", title);
        intent.putExtra("paperid", String.valueOf(paper_id));
        // "做题" marks a whole-paper run with a countdown, as opposed to the "练习" runs started from
        // the part lists.
        intent.putExtra("type", "做题");
        intent.putExtra("countdown", countdown);
        intent.setClass(mContext, JapaneseTestActivity.class);
        startActivity(intent);
    }

    /**
     * 弹出是否继续或者重写的对话框
     */
    private void noTimeDialog(int paper_id, String title, JapanPaperBean mPaperinfo) {
        // Reached only when exam_log is non-empty.
        CommonDialog dialog = new CommonDialog(mContext);
        // The positive button is labelled 重考 and opens a second confirmation; the negative one,
        // 继续, resumes.
        dialog.setMessage("是否继续进行上一次考试")
                .setPositive("重考")
                .setNegtive("继续").setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isReexaminationDialog(paper_id, title, mPaperinfo);
                // Dismissed here because CommonDialog buttons never close the dialog themselves.
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                // 继续：带上作答记录和剩余时间
                startTest(mPaperinfo, paper_id, title, mPaperinfo.getCountdown(), true);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 弹出是否重写的对话框
     */
    private void isReexaminationDialog(int p_id, String title, JapanPaperBean mPaperinfo) {
        // A second confirmation, so a single tap on 重考 does not discard the attempt.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否重考？")
                .setPositive("重考")
                .setNegtive("取消").setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // 重考：清掉上次记录，用完整的考试时间
                restart(String.valueOf(p_id));
                // The test starts without waiting for restart's reply and without examlog, so it
                // opens blank.
                startTest(mPaperinfo, p_id, title, mPaperinfo.getCountdown_0(), false);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 重考方法
     */
    private void restart(String paper_id) {
        new MyLoader(this).restart(paper_id).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The result is only logged; neither success nor failure changes what the user
                // sees.
                Log.e(TAG, "baseBean:" + baseBean.toString());
            }

            // Nothing to stop here, since restart never calls showLoading.
            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_truequelists layout, which has to contain full_recycler_time.
        return R.layout.activity_truequelists;
    }
}
