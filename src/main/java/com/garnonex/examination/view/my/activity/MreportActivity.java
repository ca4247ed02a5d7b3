/*
 * Shows a user's answer history in two tabs chosen by the classify field: "1" fills the language
 * knowledge, reading and listening bars plus a record summary, and "2" fills four section bars and
 * four score cards. initData and each tab click call getAnswerreport, whose success handler fills
 * that tab's widgets and rebuilds the RecyclerView adapter through setMreportAdapter. Tapping a
 * record calls geTreport, which loads the full paper, flattens its questions into optionsList
 * through getoptionsList, and starts CommitReportActivity for tab "1" or LevelTestResultsActivity
 * for tab "2". The adapter, the item click handler and geTreport read the classify field when they
 * run, so they follow the currently selected tab, not the tab that made the request.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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

public class MreportActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.rv_report)
    RecyclerView rv_report;
    @BindView(R.id.mreport_tv_language_knowledge)
    TextView mreport_tv_language_knowledge;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.mreport_tv_reading)
    TextView mreport_tv_reading;
    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;
    @BindView(R.id.mreport_tv_listening)
    TextView mreport_tv_listening;
    @BindView(R.id.progressbar3)
    ProgressBar progressbar3;
    @BindView(R.id.me_tv_study_total_score)
    TextView me_tv_study_total_score;
    @BindView(R.id.me_tv_study_rate)
    TextView me_tv_study_rate;
    @BindView(R.id.me_tv_time_expend)
    TextView me_tv_time_expend;
    @BindView(R.id.answer_past)
    LinearLayout answer_past;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.card_layout)
    CardView card_layout;
    @BindView(R.id.rl_mreport)
    RelativeLayout rl_mreport;
    @BindView(R.id.rl_level_test)
    RelativeLayout rl_level_test;
    @BindView(R.id.view_future_rag)
    View view_future_rag;
    @BindView(R.id.view_future_left)
    View view_future_left;
    @BindView(R.id.tv_mreport)
    TextView tv_mreport;
    @BindView(R.id.tv_level_test)
    TextView tv_level_test;
    @BindView(R.id.ll_level_test_isshow)
    LinearLayout ll_level_test_isshow;
    @BindView(R.id.ll_userScroreRe)
    LinearLayout ll_userScroreRe;
    @BindView(R.id.test_prgs_1)
    ProgressBar test_prgs_1;
    @BindView(R.id.test_prgs_2)
    ProgressBar test_prgs_2;
    @BindView(R.id.test_prgs_3)
    ProgressBar test_prgs_3;
    @BindView(R.id.test_prgs_4)
    ProgressBar test_prgs_4;
    @BindView(R.id.tv_test_score1)
    TextView tv_test_score1;
    @BindView(R.id.tv_test_score2)
    TextView tv_test_score2;
    @BindView(R.id.tv_test_score3)
    TextView tv_test_score3;
    @BindView(R.id.tv_test_score4)
    TextView tv_test_score4;
    @BindView(R.id.tv_test_card_score4)
    TextView tv_test_card_score4;
    @BindView(R.id.tv_test_card_score3)
    TextView tv_test_card_score3;
    @BindView(R.id.tv_test_card_score2)
    TextView tv_test_card_score2;
    @BindView(R.id.tv_test_card_score1)
    TextView tv_test_card_score1;
    /**
     * Flat answer sheet built by getoptionsList. It is cleared and refilled on each report opened,
     * then passed to the next screen as the "answersheet" extra.
     */
    private List<PaperBean.ExamBean> optionsList = new ArrayList<>();
    /**
     * Top-level questions after grouped sections have been expanded; this is the first pass of
     * getoptionsList and is rebuilt along with optionsList.
     */
    private List<PaperBean.ExamBean> mList = new ArrayList<>();
    /**
     * Exam sections from the latest geTreport response; getoptionsList reads it, so it has to be
     * assigned before that call.
     */
    private List<PaperBean.ExamBean> mPaperBean;//试卷
    /**
     * Selected tab: "1" is the answer report and "2" is the level test. It starts at "1", so the
     * first load is the answer report, and onClick switches it.
     */
    private String classify = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mreport;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both tab headers share this activity's onClick, which tells them apart by view id.
        rl_mreport.setOnClickListener(this);
        rl_level_test.setOnClickListener(this);

        getTitleView().setText("报告");
        rv_report.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the default tab held in classify.
        getAnswerreport(classify);
    }

    /**
     * 获取答题报告数据
     */
    private void getAnswerreport(String classify) {
        // Every showLoading here is matched by stopLoading in onFinish.
        showLoading();
        // The parameter classify shadows the field, so the success branch tests the value this
        // request was sent with even if the user switches tabs before it returns. The string
        // "jlpt" is passed unchanged on every request.
        new MyLoader(this).getAnswerreport(classify, "jlpt").subscribe(new SxlSubscriber<BaseBean<Answerreport>>() {
            @Override
            public void onSuccess(BaseBean<Answerreport> bean) {
                // The card is made visible on each success because onError hides it.
                card_layout.setVisibility(View.VISIBLE);
                // The empty state shows when the record list is null or has no items. The score
                // bars below are still filled from the response, so a result with zero records
                // shows empty rows but updated bars.
                if (bean.getData().getRecord() == null || bean.getData().getRecord().size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
                if (classify.equals("1")) {
                    progressbar1.setProgress(bean.getData().getLanguage_knowledge());
                    progressbar2.setProgress(bean.getData().getReading());
                    progressbar3.setProgress(bean.getData().getListening());
                    mreport_tv_language_knowledge.setText("语言知识： " + bean.getData().getLanguage_knowledge());
                    mreport_tv_reading.setText("阅读： " + bean.getData().getReading());
                    mreport_tv_listening.setText("听力： " + bean.getData().getListening());
                    // The summary texts only change when records exist, so an empty result leaves
                    // whatever an earlier load wrote there.
                    if (bean.getData().getRecord() != null && bean.getData().getRecord().size() != 0) {
                        me_tv_study_total_score.setText(bean.getData().getTotal_score() + "分");
                        me_tv_study_rate.setText(bean.getData().getRate());
                        me_tv_time_expend.setText(bean.getData().getTime_expend());
                    }
                    // A new adapter replaces the old one on each load instead of updating it, and
                    // a null record list is passed along as it is.
                    setMreportAdapter(bean.getData().getRecord());
                } else {
                    test_prgs_1.setProgress(bean.getData().getWords_phrases());
                    test_prgs_2.setProgress(bean.getData().getReading());
                    test_prgs_3.setProgress(bean.getData().getListening());
                    test_prgs_4.setProgress(bean.getData().getGrammar());
                    tv_test_score1.setText(bean.getData().getWords_phrases() + "分");
                    tv_test_score2.setText(bean.getData().getReading() + "分");
                    tv_test_score3.setText(bean.getData().getListening() + "分");
                    tv_test_score4.setText(bean.getData().getGrammar() + "分");
                    // The cards do not follow the bar order: card 1 and bar 1 both show words and
                    // phrases, but card 2 shows grammar, card 3 reading and card 4 listening.
                    tv_test_card_score4.setText(bean.getData().getListening() + "分");
                    tv_test_card_score3.setText(bean.getData().getReading() + "分");
                    tv_test_card_score2.setText(bean.getData().getGrammar() + "分");
                    tv_test_card_score1.setText(bean.getData().getWords_phrases() + "分");
                    setMreportAdapter(bean.getData().getRecord());
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the summary card is hidden and the empty view shown. A later success
                // shows the card again.
                card_layout.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the record list to rows of R.layout.prot_item_layout. Rows read the classify field
     * when they are bound, so the layout of a row follows the current tab.
     */
    private void setMreportAdapter(List<Answerreport.RecordBean> recordBean) {
        BaseRecyclerAdapter<Answerreport.RecordBean> adapter =
                new BaseRecyclerAdapter<Answerreport.RecordBean>(this, recordBean) {
                    @Override
                    public int getItemLayoutId(int i) {
                        return R.layout.prot_item_layout;
                    }

                    @Override
                    public void bindData(RecyclerViewHolder holder, int position, Answerreport.RecordBean bean) {
                        CircularProgressView progressView = ((CircularProgressView) holder.getView(R.id.progress_bar));
                        // Keeps the text before the first "%" of the answer rate. For example,
                        // "85%" gives "85" and a ring progress of 85.
                        String substring = bean.getAnswerRate().substring(0, bean.getAnswerRate().indexOf("%"));
                        // If the prefix is not an integer, the ring keeps its previous progress,
                        // but the raw rate text is still set below.
                        try {
                            progressView.setProgress(Integer.parseInt(substring));
                        } catch (NumberFormatException e) {
                        }
                        progressView.setText(bean.getAnswerRate());

                        TextView port_tv_answerTime = holder.getTextView(R.id.port_tv_answerTime);
                        TextView port_tv_answerCount = holder.getTextView(R.id.port_tv_answerCount);
                        TextView port_tv_examTitle = holder.getTextView(R.id.port_tv_examTitle);
                        TextView port_tv_answerExpend = holder.getTextView(R.id.port_tv_answerExpend);
                        TextView total_score = holder.getTextView(R.id.tv_total_score);
                        port_tv_answerTime.setText(bean.getAnswerTime());
                        port_tv_answerCount.setText("做" + bean.getAnswerCount() + "题");
                        port_tv_examTitle.setText(bean.getExamTitle());
                        port_tv_answerExpend.setText("用时： " + bean.getAnswerExpend());
                        // Tab "2" rows show the total score instead of the ring, and tab "1" rows
                        // show the ring. Both branches set both visibilities because RecyclerView
                        // reuses row views across positions.
                        if (classify.equals("2")) {
                            total_score.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                            total_score.setText(bean.getTotal_score() + "分");
                        } else {
                            total_score.setVisibility(View.GONE);
                            progressView.setVisibility(View.VISIBLE);
                        }
                    }
                };
        rv_report.setAdapter(adapter);
        // The listener reads from the same recordBean list by adapter position, so positions map
        // one-to-one to records.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The report is only requested when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    if (classify.equals("1")) {//答题报告
                        // Both tabs pass the same four record fields; the tab only makes a
                        // difference later, inside geTreport.
                        geTreport(recordBean.get(position).getExam_id(), recordBean.get(position).getPaper_id(),
                                recordBean.get(position).getExamTitle(), recordBean.get(position).getTypes());
                    } else {
                        geTreport(recordBean.get(position).getExam_id(), recordBean.get(position).getPaper_id(),
                                recordBean.get(position).getExamTitle(), recordBean.get(position).getTypes());
                    }
                }

            }
        });
    }

    /**
     * 获取报告
     *
     * @param examId    试卷Id
     * @param paper_id  做卷id
     * @param title     标题
     */
    private void geTreport(String examId, String paper_id, String title, String mtypes) {
        // Only examId goes to the request. paper_id and title are copied into the Intent, and
        // mtypes decides whether the "modeltype" extra is added.
        showLoading();
        MyLoader myloader = new MyLoader(this);
        myloader.getreport(examId).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> bean) {
                // mPaperBean must be set before getoptionsList runs, because that method builds
                // the answer sheet from it.
                mPaperBean = bean.getData().getExam();
                getoptionsList();
                // Fields shared by both tabs are copied into a DotestAddBean, which travels as the
                // "data" extra.
                DotestAddBean mDotestAddBean = new DotestAddBean();
                mDotestAddBean.setExam_id(bean.getData().getExam_id());
                mDotestAddBean.setImprove_suggestion(bean.getData().getImprove_suggestion());
                mDotestAddBean.setLanguage_knowledge(bean.getData().getLanguage_knowledge());
                mDotestAddBean.setListening(bean.getData().getListening());
                mDotestAddBean.setRate(bean.getData().getRate());
                mDotestAddBean.setReading(bean.getData().getReading());
                mDotestAddBean.setTotal_score(bean.getData().getTotal_score());
                mDotestAddBean.setTime_expend(bean.getData().getTime_expend());
                mDotestAddBean.setShare_url(bean.getData().getShare_url());
                // This reads the classify field, so a tab switch between the tap and the response
                // changes which extra fields are copied and which screen opens.
                if (classify.equals("2")) {
                    mDotestAddBean.setWords_phrases(bean.getData().getWords_phrases());
                    mDotestAddBean.setGrammar(bean.getData().getGrammar());
                    mDotestAddBean.setRecommendCourseBeanList(bean.getData().getRecommend_course());
                    mDotestAddBean.setPaper_name(bean.getData().getPaper_name());
                    mDotestAddBean.setInstime(bean.getData().getInstime());
                }
                Intent intent = new Intent();
                intent.putExtra("data", mDotestAddBean);
                intent.putExtra("title", title);
                intent.putExtra("paper_id", paper_id);
                // The list is cast to Serializable so the Serializable putExtra overload is
                // chosen; the field's runtime type is ArrayList.
                intent.putExtra("answersheet", (Serializable) optionsList);
                intent.putExtra("countdown", bean.getData().getCountdown());
                // Only a types value of "4" adds the "modeltype" extra; for any other value the
                // extra is left out.
                if (mtypes.equals("4")) {
                    intent.putExtra("modeltype", "模考");
                }
                // Tab "1" opens CommitReportActivity and adds a "merpo" marker; tab "2" opens
                // LevelTestResultsActivity with no marker.
                if (classify.equals("1")) {
                    intent.putExtra("merpo", "答题报告");
                    intent.setClass(mContext, CommitReportActivity.class);
                } else {
                    intent.setClass(mContext, LevelTestResultsActivity.class);
                }
                startActivity(intent);
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }

        });

    }

    /**
     * Flattens mPaperBean into optionsList in two passes. The first pass expands each section
     * whose questions are null into the questions of its sub-groups, and copies other sections as
     * they are. The second pass adds each question of an entry that has questions, tagged with
     * index (its place in that list) and fragmentPostion (the entry's place in mList), and adds an
     * entry without questions on its own.
     */
    private void getoptionsList() {
        // Both lists are cleared first so that opening several reports does not pile up entries
        // from earlier papers.
        optionsList.clear();
        mList.clear();
        for (int i = 0; i < mPaperBean.size(); i++) {
            if (mPaperBean.get(i).getQuestions() == null) {
                for (int j = 0; j < mPaperBean.get(i).getQuesiton_sub().size(); j++) {
                    for (int k = 0; k < mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                        PaperBean.ExamBean examBean = mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().get(k);
                        // Each expanded child has its parent's question_id, stem and sub-group set
                        // on the object itself, so the beans inside mPaperBean change too.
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
            // Example: mList of [A with 3 questions, B with none] gives four entries: A's
            // questions with index 0, 1, 2 and fragmentPostion 0, then B itself.
            for (int i = 0; i < mList.size(); i++) {
                PaperBean.ExamBean examBean = mList.get(i);
                if (examBean.getQuestions() != null && examBean.getQuestions().size() > 0) {
                    for (int j = 0; j < examBean.getQuestions().size(); j++) {
                        examBean.getQuestions().get(j).index = j;
                        examBean.getQuestions().get(j).fragmentPostion = i;
                        optionsList.add(examBean.getQuestions().get(j));
                    }
                } else {
                    optionsList.add(examBean);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click sets the indicator, swaps the score panels, stores classify and reloads.
        // Tapping the tab that is already selected reloads it as well.
        switch (v.getId()) {
            case R.id.rl_mreport:
                view_future_left.setVisibility(View.VISIBLE);
                view_future_rag.setVisibility(View.GONE);
                ll_level_test_isshow.setVisibility(View.GONE);
                ll_userScroreRe.setVisibility(View.VISIBLE);
                classify = "1";
                getAnswerreport(classify);
                break;
            case R.id.rl_level_test:
                view_future_left.setVisibility(View.GONE);
                view_future_rag.setVisibility(View.VISIBLE);
                ll_level_test_isshow.setVisibility(View.VISIBLE);
                ll_userScroreRe.setVisibility(View.GONE);
                classify = "2";
                getAnswerreport(classify);
                break;
        }
    }
}
