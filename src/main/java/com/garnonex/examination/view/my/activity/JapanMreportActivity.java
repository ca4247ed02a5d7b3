/*
 * Loads the user's Japanese report summary and record list from MyLoader.getAnswerreport, then
 * fills three score bars with labels, the rate and time fields, and a RecyclerView of past
 * records. Tapping a record calls getreport for that exam. getoptionsList then flattens the
 * returned paper into the optionsList answer sheet. The activity then starts CommitReportActivity
 * with the report fields, title, paper id and sheet as extras. mPaperBean, mList and optionsList
 * are fields shared by geTreport and getoptionsList, so each new report overwrites them. A failed
 * summary request hides the summary card and shows the empty view.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.view.customview.CircularProgressView;
import com.garnonex.examination.view.home.activity.CommitReportActivity;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.my.bean.Answerreport;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 日语  我的报告
 */
public class JapanMreportActivity extends BaseAct {

    @BindView(R.id.rv_report)
    RecyclerView rv_report;
    @BindView(R.id.mreport_tv_language_knowledge)
    TextView mreport_tv_language_knowledge;//日语知识应用
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;

    @BindView(R.id.mreport_tv_reading)
    TextView mreport_tv_reading;//阅读
    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;

    @BindView(R.id.mreport_tv_listening)
    TextView mreport_tv_listening;//听力
    @BindView(R.id.progressbar3)
    ProgressBar progressbar3;
    @BindView(R.id.me_tv_study_rate)
    TextView me_tv_study_rate;//完成率
    @BindView(R.id.me_tv_time_expend)
    TextView me_tv_time_expend;// 用时
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.card_layout)
    CardView card_layout;
    /**
     * Top-level exam entries of the last fetched report; geTreport sets it before getoptionsList
     * reads it.
     */
    private List<PaperBean.ExamBean> mPaperBean;//试题
    /**
     * Entries after question groups are expanded; rebuilt from scratch on each getoptionsList
     * call.
     */
    private List<PaperBean.ExamBean> mList;//最终试题展示集合
    /**
     * Flattened answer sheet sent to CommitReportActivity. Each entry is either a child question
     * tagged with index and fragmentPostion, or a whole mList entry that has no children.
     */
    private List<PaperBean.ExamBean> optionsList;
    /**
     * Report category passed as the first argument of getAnswerreport from initData.
     */
    private String classify = "1";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_japan_mreport;
    }

    @Override
    protected void initView() {
        super.initView();
        // The lists are created here because getoptionsList clears them on every report and needs
        // them non-null.
        optionsList = new ArrayList<>();
        mList = new ArrayList<>();
        getTitleView().setText("报告");
        rv_report.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        getAnswerreport(classify);
    }


    /**
     * Shows the loader, then requests the report for type with the fixed second argument "gaokao";
     * onFinish hides the loader again.
     */
    private void getAnswerreport(String type){
        showLoading();
        new MyLoader(this).getAnswerreport(type,"gaokao").subscribe(new SxlSubscriber<BaseBean<Answerreport>>() {
            @Override
            public void onSuccess(BaseBean<Answerreport> data) {
                // A null or empty record list only toggles the empty view; the score bars and
                // labels below are still filled.
                if(data.getData().getRecord()==null||data.getData().getRecord().size()==0){
                    empty.setVisibility(View.VISIBLE);
                }else {
                    empty.setVisibility(View.GONE);
                }
                // The same int drives each bar and its label, e.g. reading 60 sets progress 60 and
                // the text "阅读理解： 60".
                progressbar1.setProgress(data.getData().getLanguage_knowledge());
                progressbar2.setProgress(data.getData().getReading());
                progressbar3.setProgress(data.getData().getListening());
                mreport_tv_language_knowledge.setText("日语知识应用： " + data.getData().getLanguage_knowledge());
                mreport_tv_reading.setText("阅读理解： " + data.getData().getReading());
                mreport_tv_listening.setText("听力： " + data.getData().getListening());
                // Rate and time are written only when records exist; otherwise those views keep
                // whatever text they already had.
                if(!(data.getData().getRecord()==null || data.getData().getRecord().size()==0)){
                    me_tv_study_rate.setText(data.getData().getRate());
                    me_tv_time_expend.setText(data.getData().getTime_expend());
                }
                // A new adapter is built and attached from the records on every successful load.
                setMreportAdapter(data.getData().getRecord());
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the summary card is hidden and only the empty view is left on screen.
                card_layout.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     *  报告列表
     * @param recordBeans
     */
    private void setMreportAdapter(List<Answerreport.RecordBean> recordBeans){
        // Each row shows one record's rate ring, answer time, question count, exam title and time
        // spent.
        BaseRecyclerAdapter<Answerreport.RecordBean> baseRecyclerAdapter = new BaseRecyclerAdapter<Answerreport.RecordBean>(this,recordBeans) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, Answerreport.RecordBean item) {
                CircularProgressView progressBar = (CircularProgressView) holder.getView(R.id.progress_bar);
                String summery = item.getAnswerRate();
                // With no "%" or a null answerRate, substring is empty and is ignored below.
                // For "85%", substring gives "85".
                int percent = summery == null ? -1 : summery.indexOf("%");
                String substring = percent < 0 ? "" : summery.substring(0, percent);
                try {
                    // A rate like "85.5%" gives "85.5", which parseInt rejects; the catch then
                    // skips setProgress, but the label below still shows the full string.
                    progressBar.setProgress(Integer.parseInt(substring));
                } catch (NumberFormatException nfe) {

                }
                progressBar.setText(item.getAnswerRate());
                TextView port_tv_answerTime =  holder.getTextView(R.id.port_tv_answerTime);
                TextView port_tv_answerCount =  holder.getTextView(R.id.port_tv_answerCount);
                TextView port_tv_examTitle =  holder.getTextView(R.id.port_tv_examTitle);
                TextView port_tv_answerExpend =  holder.getTextView(R.id.port_tv_answerExpend);
                TextView tv_total_score = holder.getTextView(R.id.tv_total_score);
                port_tv_answerTime.setText(item.getAnswerTime());
                port_tv_answerCount.setText("做"+  item.getAnswerCount() +"题");
                port_tv_examTitle.setText(item.getExamTitle());
                port_tv_answerExpend.setText("用时： " + item.getAnswerExpend());
                // For every row the total-score view is hidden and the ring is shown.
                tv_total_score.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.prot_item_layout;
            }
        };
        rv_report.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The report is requested only when ClickUtils.isFastClick() returns true. The
                // record is read from the same list that fed the adapter, so the click position
                // maps directly onto it.
                if(ClickUtils.isFastClick()){
                    geTreport(recordBeans.get(position).getExam_id(),recordBeans.get(position).getPaper_id(),recordBeans.get(position).getExamTitle(),recordBeans.get(position).getTypes());
                }
            }
        });
    }

    /**
     * 获取答题报告并跳转
     */
    private void geTreport(String examId, String paper_id, String examTitle, String types) {
        showLoading();
        new MyLoader(this).getreport(examId).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> data) {
                // mPaperBean must be set before getoptionsList runs, because that method reads it.
                mPaperBean = data.getData().getExam();
                getoptionsList();
                // Only summary fields are copied into DotestAddBean; the question list travels
                // separately as the "answersheet" extra.
                DotestAddBean dotestAddBean =new DotestAddBean();
                dotestAddBean.setExam_id(data.getData().getExam_id());
                dotestAddBean.setImprove_suggestion(data.getData().getImprove_suggestion());
                dotestAddBean.setLanguage_knowledge(data.getData().getLanguage_knowledge());
                dotestAddBean.setListening(data.getData().getListening());
                dotestAddBean.setRate(data.getData().getRate());
                dotestAddBean.setReading(data.getData().getReading());
                dotestAddBean.setKnowledge(data.getData().getKnowledge());
                dotestAddBean.setTotal_score(data.getData().getTotal_score());
                dotestAddBean.setTime_expend(data.getData().getTime_expend());
                dotestAddBean.setShare_url(data.getData().getShare_url());
                Intent intent = new Intent();
                intent.putExtra("data", dotestAddBean);
                intent.putExtra("title",examTitle);
                intent.putExtra("paper_id",paper_id);
                // The cast succeeds because optionsList is an ArrayList, which implements
                // Serializable.
                intent.putExtra("answersheet", (Serializable) optionsList);
                intent.putExtra("countdown",  data.getData().getCountdown());
                intent.putExtra("merpo","答题报告");
                intent.setClass(mContext, CommitReportActivity.class);
                startActivity(intent);

            }
            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }



    /**
     * Flattens mPaperBean in two passes. In the first pass, an entry with null questions is a
     * group. Each question of each of its quesiton_sub items gets the group's question_id, that
     * sub-group and the group's question_stem, and is then appended to mList. Entries that do have
     * questions go into mList unchanged. In the second pass, each mList entry with child questions
     * adds those children to optionsList, tagged with their index inside the entry and the entry's
     * mList position. Entries without children are added themselves.
     */
    private void getoptionsList() {
        // Both lists are fields reused across taps, so clearing them keeps a second report from
        // appending to the first one's sheet.
        optionsList.clear();
        mList.clear();
        for (int i = 0; i < mPaperBean.size(); i++) {
            if (mPaperBean.get(i).getQuestions() == null) {
                for (int j = 0; j < mPaperBean.get(i).getQuesiton_sub().size(); j++) {
                    for (int k = 0; k < mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                        PaperBean.ExamBean examBean = mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().get(k);
                        examBean.setQuestion_id(mPaperBean.get(i).getQuestion_id());
                        examBean.setQuesitonSubBean(mPaperBean.get(i).getQuesiton_sub().get(j));
                        examBean.setQuestion_stem(mPaperBean.get(i).getQuestion_stem());
                        mList.add(examBean);
                    }
                }
            } else {
                mList.add(mPaperBean.get(i));
            }
        }
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                PaperBean.ExamBean examBean = mList.get(i);
                if (examBean.getQuestions() != null && examBean.getQuestions().size() > 0) {
                    // Example: mList [A with q0,q1; B without children] yields optionsList [q0
                    // (index 0, fragmentPostion 0), q1 (index 1, fragmentPostion 0), B].
                    for (int position = 0; position < examBean.getQuestions().size(); position++) {
                        examBean.getQuestions().get(position).index = position;
                        examBean.getQuestions().get(position).fragmentPostion = i;
                        optionsList.add(examBean.getQuestions().get(position));
                    }
                } else {
                    optionsList.add(examBean);
                }
            }
        }

    }


}
