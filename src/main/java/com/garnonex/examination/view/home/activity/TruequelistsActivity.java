/*
 * Lists exam papers grouped by year. initData picks the paper kind from the intent flags, and
 * getModulelists loads the year groups, optionally limited to the "tag" year, into an accordion
 * where at most one year is expanded. Inside a year, three section headers each load that
 * section's paper through getpaper into a nested list, and each question there opens
 * TestStartActivity in practice mode. The year's start button loads the whole paper. When the
 * server returns earlier exam logs, noTimeDialog offers to continue, or isReexaminationDialog
 * calls restart and starts over.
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
 * 真题和押题列表
 */
public class TruequelistsActivity extends BaseAct {

    /**
     * Outer list of year groups, filled by the view binder.
     */
    @BindView(R.id.full_recycler_time)
    RecyclerView full_recycler_time;


    /**
     * Kept as a field so the item click listener can refresh the whole list after changing the
     * expanded row.
     */
    private BaseRecyclerAdapter<ModulelistsBean> mPartadapter;
    /**
     * Year filter taken from the "tag" extra; null means every year is shown.
     */
    private String mTag;
    /**
     * Unfiltered group list from the latest successful load.
     */
    private List<ModulelistsBean> modulelistsBean;
    @Override
    protected void initView() {
        super.initView();
        full_recycler_time.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void initData() {
        super.initData();
        // The intent flags double as the paper kind. A value of 1 picks the first title and is
        // sent as "1"; any other value picks the second title and is sent as that number.
        int flags = getIntent().getFlags();
        mTag = getIntent().getStringExtra("tag");
        if (flags == 1){
            getTitleView().setText("真题训练");
        }else {
            getTitleView().setText("押题训练");
        }
        //其中flag为1是真题，其余为押题试卷
        getModulelists(flags+"",String.valueOf(SPUtils.getData(this,"goals","")));
    }

    /**
     * 获取列表数据
     * @param flags
     * @param goals
     */
    private void getModulelists(String flags, String goals) {
        showLoading();
        new MyLoader(this).getModulelists(flags,goals).subscribe(new SxlSubscriber<BaseBean<List<ModulelistsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ModulelistsBean>> baseBean) {
                modulelistsBean = baseBean.getData();
                List<ModulelistsBean> modulelistsBeans = new ArrayList<>();
                // With a tag, only groups whose year equals it exactly are kept. For example, tag
                // "B" over years A, B, B leaves two rows, and no match gives an empty list.
                if (mTag != null){
                    for (int i = 0; i < modulelistsBean.size(); i++) {
                        if (modulelistsBean.get(i).getYear().equals(mTag)){
                            modulelistsBeans.add(modulelistsBean.get(i));
                        }
                    }
                    setPartrecyclertime(modulelistsBeans);
                }else {
                    setPartrecyclertime(modulelistsBean);
                }

            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    /**
     * 按年份展示的列表，默认展开第一项
     * @param list
     */
    private void setPartrecyclertime(List<ModulelistsBean> list) {
        // isClicks runs parallel to list and marks which year row is expanded. Only index 0 starts
        // expanded; an empty list gives an empty state list.
        List<Boolean> isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0){
                isClicks.add(true);
            }else {
                isClicks.add(false);
            }
        }
        mPartadapter = new BaseRecyclerAdapter<ModulelistsBean>(mContext, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.full_recycler_year_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ModulelistsBean item) {
                TextView tv_year = holder.getTextView(R.id.tv_year);
                TextView tv_statr_test = holder.getTextView(R.id.tv_statr_test);
                LinearLayout ll_open = holder.getLinearLayout(R.id.ll_open);
                ImageView iv_year_next = holder.getImageView(R.id.iv_year_next);
                RelativeLayout rl_item_listening_open = (RelativeLayout) holder.getView(R.id.rl_item_listening_open);
                RelativeLayout rl_item_reading_open = (RelativeLayout) holder.getView(R.id.rl_item_reading_open);
                RelativeLayout rl_item_language_open = (RelativeLayout) holder.getView(R.id.rl_item_language_open);
                ImageView iv_language_open = holder.getImageView(R.id.iv_language_open);
                ImageView iv_reading_open = holder.getImageView(R.id.iv_reading_open);
                ImageView iv_listening_open = holder.getImageView(R.id.iv_listening_open);
                RecyclerView rv_listening = (RecyclerView) holder.getView(R.id.rv_listening);
                RecyclerView rv_reading = (RecyclerView) holder.getView(R.id.rv_reading);
                RecyclerView rv_language = (RecyclerView) holder.getView(R.id.rv_language);
                // Each bind gives the three nested lists new layout managers so they can display
                // section questions.
                rv_language.setLayoutManager(new LinearLayoutManager(mContext));
                rv_reading.setLayoutManager(new LinearLayoutManager(mContext));
                rv_listening.setLayoutManager(new LinearLayoutManager(mContext));
                tv_year.setText(item.getYear());
                // Expanded rows show the section area and the start button with the collapse icon;
                // collapsed rows hide both and show the expand icon.
                if (isClicks.get(position)){
                    ll_open.setVisibility(View.VISIBLE);
                    iv_year_next.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                    tv_statr_test.setVisibility(View.VISIBLE);
                }else {
                    tv_statr_test.setVisibility(View.GONE);
                    ll_open.setVisibility(View.GONE);
                    iv_year_next.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                }
                // Row 0 requests its language knowledge section on every bind, including each
                // rebind after notifyDataSetChanged, and marks that section's icon open. Other
                // rows load nothing until a section header is tapped.
                if (position == 0){
                    getpaper(item.getLanguage_knowledge(),"语言知识",rv_language);
                    iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                    iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                    iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                }
                tv_statr_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // LoginUtils.isLogin decides from the current login flag whether to go on.
                        // The whole paper is then requested with the year as title and no target
                        // list, which sends getpaper down its full exam path.
                        if (LoginUtils.isLogin(mContext,getIsLogin())){
                                getpaper(item.getPaper_id(),item.getYear(),null);
                        }
                    }
                });

                // All three section headers follow one pattern: request that section's paper into
                // its own nested list, mark its icon open and the other two closed, and show only
                // its list. The request is repeated on each tap.
                rl_item_listening_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            getpaper(item.getListening(),"听力",rv_listening);
                            iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                            rv_listening.setVisibility(View.VISIBLE);
                            rv_reading.setVisibility(View.GONE);
                            rv_language.setVisibility(View.GONE);

                    }
                });

                rl_item_reading_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            getpaper(item.getReading(),"阅读",rv_reading);
                            iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                            iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            rv_listening.setVisibility(View.GONE);
                            rv_reading.setVisibility(View.VISIBLE);
                            rv_language.setVisibility(View.GONE);
                    }
                });

                rl_item_language_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            getpaper(item.getLanguage_knowledge(),"语言知识",rv_language);
                            iv_language_open.setImageDrawable(getResources().getDrawable(R.mipmap.shouqi));
                            iv_reading_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            iv_listening_open.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            rv_listening.setVisibility(View.GONE);
                            rv_reading.setVisibility(View.GONE);
                            rv_language.setVisibility(View.VISIBLE);
                    }
                });


            }


        };
        full_recycler_time.setAdapter(mPartadapter);
        // Tapping an expanded row collapses it and leaves none open; tapping a collapsed row
        // closes every row and opens that one. Example: from [true,false,false], tapping 2 gives
        // [false,false,true], and tapping 2 again gives all false.
        mPartadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isClicks.get(position)){
                    isClicks.set(position,false);
                }else {
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i,false);
                    }
                    isClicks.set(position,true);
                }
                // A full refresh rebinds every row, which re-reads isClicks and, for row 0,
                // repeats its section request.
                mPartadapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 获取试卷
     * @param paper_id
     * @param title
     */
    private void getpaper(int paper_id,String title,RecyclerView recyclerView) {
        // The loading indicator is hidden in onFinish on every path, including the early return
        // below.
        showLoading();
        new MyLoader(this).getpaper(paper_id).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> baseBean) {
                // Code 0 means there is no paper: a toast is shown and nothing else happens.
                if (baseBean.getCode() == 0){
                    ToastUtils.ToastMessage(mContext,"暂无数据");
                    return;
                }
                PaperBean paperBean = baseBean.getData();
                // The title chooses the path. The three section names fill recyclerView with
                // questions. Any other title, such as the year sent by the start button, starts a
                // full exam, and that path never touches recyclerView, so it may be null there.
                if (title.equals("语言知识") ||title.equals("阅读") ||title.equals("听力") ){
                    setPartQuestionAdaple(baseBean.getData().getExam(),baseBean.getData(),paper_id,recyclerView,title);
                }else {
                    // A non-empty exam log means an earlier attempt exists, so the user chooses to
                    // continue or retake instead of starting directly.
                    if (baseBean.getData().getExam_log().size() > 0){
                        noTimeDialog(paper_id,title,paperBean);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) baseBean.getData().getExam());
                        intent.putExtra("title", title);
                        intent.putExtra("paperid", String.valueOf(paper_id));
                        intent.putExtra("type", "做题");
                        // A fresh start uses getCountdown and sends no exam log.
                        intent.putExtra("countdown",baseBean.getData().getCountdown());
                        intent.setClass(mContext, TestStartActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    /**
     * 获取语言知识、阅读和听力的题目列表
     * @param exam
     * @param paperBean
     * @param paper_id
     * @param recyclerView
     */
    private void setPartQuestionAdaple(List<PaperBean.ExamBean> exam, PaperBean paperBean, int paper_id, RecyclerView recyclerView,String title) {
        // A new adapter on each call replaces whatever the section list showed before.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext, exam) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.part_question_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PaperBean.ExamBean item) {
                TextView part_tv_stem = holder.getTextView(R.id.part_tv_stem);
                TextView tv_item_test = holder.getTextView(R.id.tv_item_test);

                // Question stems arrive as HTML and are rendered through Html.fromHtml.
                part_tv_stem.setText(Html.fromHtml(item.getQuestion_stem()));
                tv_item_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes on only when ClickUtils.isFastClick returns true. Logged-in users
                        // open TestStartActivity with the whole section's exam list and this
                        // question's id in intentflage; others are sent to Collection1Activity.
                        if (ClickUtils.isFastClick()){
                            if (getIsLogin()){
                                Intent intent = new Intent();
                                intent.putExtra("data", (Serializable) paperBean.getExam());
                                intent.putExtra("title", title);
                                intent.putExtra("paperid", String.valueOf(paper_id));
                                intent.putExtra("type", "练习");
                                intent.putExtra("intentflage",item.getQuestion_id());
                                intent.setClass(mContext, TestStartActivity.class);
                                startActivity(intent);
                            }else {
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
     * 弹出是否继续或者重写的对话框
     */
    private void noTimeDialog(int paper_id, String title, PaperBean mPaperinfo) {
        // The positive button leads to a second confirmation before a retake; the negative button
        // continues the earlier attempt.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否继续进行上一次考试")
                .setPositive("重考")
                .setNegtive("继续").setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                isReexaminationDialog(paper_id,title,mPaperinfo);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                Intent intent = new Intent();
                // Continuing passes the exam log and getCountdown with the questions. A retake
                // instead uses getCountdown_0 and sends no log.
                intent.putExtra("examlog", (Serializable) mPaperinfo.getExam_log());
                intent.putExtra("data", (Serializable) mPaperinfo.getExam());
                intent.putExtra("title", title);
                intent.putExtra("paperid", String.valueOf(paper_id));
                intent.putExtra("type", "做题");
                intent.putExtra("countdown",mPaperinfo.getCountdown());
                intent.setClass(mContext, TestStartActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 弹出是否重写的对话框
     */
    private void isReexaminationDialog(int p_id, String title, PaperBean mPaperinfo) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否重考？")
                .setPositive("重考")
                .setNegtive("取消").setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // restart is asynchronous and not awaited, so the exam screen opens while the
                // reset request may still be running.
                restart(String.valueOf(p_id));
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) mPaperinfo.getExam());
                intent.putExtra("title", title);
                intent.putExtra("paperid", String.valueOf(p_id));
                intent.putExtra("type", "做题");
                intent.putExtra("countdown",mPaperinfo.getCountdown_0());
                intent.setClass(mContext, TestStartActivity.class);
                startActivity(intent);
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
     * @param paper_id
     */
    private void restart(String paper_id) {
        // Runs with no loading indicator; the response is only written to the log, and onFinish
        // does nothing.
        new MyLoader(this).restart(paper_id).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.e(TAG, "baseBean:" + baseBean.toString() );
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds full_recycler_time.
        return R.layout.activity_truequelists;
    }
}
