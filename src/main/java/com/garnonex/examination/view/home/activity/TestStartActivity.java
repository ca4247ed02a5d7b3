/*
 * Runs one exam-paper session. initData reads the paper and any earlier answers from the launching
 * intent, numbers every question, and lays the paper out as TestFragment pages in a ViewPager (one
 * page per question or question group). The "type" extra picks the mode: timed exam, level test,
 * practice, analysis, or a guest view without the bottom bar. While the paper is open, a
 * one-second Handler loop counts elapsed seconds, and in timed exams a countdown hands the paper
 * in when it runs out. answerList and the flattened optionsList feed the submit check, the
 * answer-sheet grid and the exit dialogs, and each of these ends in setAdd, which posts the
 * answers with a state code and opens a result screen.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ExamLogBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.utils.PeterTimeCountRefresh;
import com.garnonex.examination.view.dialog.CommonDialog;
import com.garnonex.examination.view.dialog.NullDialog;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.home.fragment.TestFragment;
import com.garnonex.examination.view.my.activity.LevelTestResultsActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestStartActivity extends BaseAct {
    @BindView(R.id.test_ll_topic)
    LinearLayout test_ll_topic;
    @BindView(R.id.test_ll_sheet)
    LinearLayout test_ll_sheet;
    @BindView(R.id.test_ll_time)
    LinearLayout test_ll_time;
    @BindView(R.id.test_ll_next)
    LinearLayout test_ll_next;
    @BindView(R.id.test_vp)
    ViewPager test_vp;
    @BindView(R.id.rl_btoom_select_vp)
    RelativeLayout rl_btoom_select_vp;
    @BindView(R.id.tv_clock)
    TextView tv_clock;

    @BindView(R.id.test_rv_sheet)
    RecyclerView test_rv_sheet;
    @BindView(R.id.rl_contral)
    RelativeLayout rl_contral;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Countdown length in milliseconds: the "countdown" extra, read as minutes, times 60000.
     */
    private long calendar;
    /**
     * Ticks once a second, shows the time left in tv_clock, and reports to its OnTimeListener when
     * it reaches zero.
     */
    private PeterTimeCountRefresh refresh;
    /**
     * Answers keyed by question id. Seeded from examlog in initData, serialised to JSON for every
     * hand-in, and its size is compared with optionsList to decide whether the paper is complete.
     */
    public Map<String, String> answerList = new HashMap<String, String>();
    /**
     * Next display number to assign. It starts at 1 and is only advanced while initData numbers
     * the paper.
     */
    public int questionNum = 1;
    /**
     * mHandler and mRunnable form the elapsed-time loop that advances times once per second.
     */
    Handler mHandler;
    Runnable mRunnable;
    /**
     * One fragment per pager page, appended in step with mList, so index i in both lists is the
     * same page.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();
    private List<PaperBean.ExamBean> mPaperBean;
    /**
     * Every single question, flattened out of mList by getoptionsList, in answer-sheet order.
     */
    private List<PaperBean.ExamBean> optionsList = new ArrayList<>();
    private MyVpPagerStateAdapter myVpPagerAdapter;
    private String title;
    private String countdown;
    private String paperid;
    /**
     * Replaced in initData by the "type" extra, which picks the mode.
     */
    private String mType = "type";
    /**
     * Elapsed seconds since the timer started, sent as the time spent when the paper is handed in.
     */
    private int times = 0;
    /**
     * Question id to open on first display. It is cleared once the pager has jumped there, so
     * later rebuilds keep the current page.
     */
    private String intentflage = null;
    /**
     * Beans backing each pager page. Group pages keep their inner question list, while
     * sub-questions appear as their own single-question pages.
     */
    private List<PaperBean.ExamBean> mList = new ArrayList<>();
    private String modeltype;
    /**
     * True for timed exam and level-test modes. It makes back actions ask to hand in, and makes
     * the answer sheet show answered or unanswered instead of right or wrong.
     */
    public boolean istime;
    /**
     * Earlier answer records from the intent. Each record's qdid and fillit fill answerList, and
     * the sheet uses qdid to mark cells as answered.
     */
    public List<ExamLogBean> examlog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_start;
    }

    /**
     * initData posts to mHandler and removes callbacks from it, so this method must run first to
     * create the handler and runnable.
     */
    @Override
    protected void initView() {
        super.initView();
        mHandler = new Handler();
        // The runnable re-posts itself before counting, so it keeps ticking each second until
        // removeCallbacks. Every hand-in path removes it before calling setAdd, which freezes the
        // time that gets sent.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(mRunnable, 1000);
                times += 1;
            }
        };
        // Answer-sheet cells are laid out five to a row.
        test_rv_sheet.setLayoutManager(new GridLayoutManager(mContext, 5));
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("交卷");
        getTvUserTestText().setTextColor(getResources().getColor(R.color.color_0b8be6));
        getTvUserTestText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission is only considered when ClickUtils.isFastClick() returns true for
                // this tap.
                if (ClickUtils.isFastClick()) {
                    if (answerList.size() == 0) {
                        //做都没有做
                        NullDialog();
                    } else {
                        // A paper counts as complete when there is one entry per flattened
                        // question. For example, with 20 questions, 20 entries submit straight
                        // away with state "1", while 18 entries open a confirmation first.
                        if (answerList.size() == optionsList.size()) {
                            String answers = GsonUtils.toJson(answerList);
                            mHandler.removeCallbacks(mRunnable);
                            setAdd("1", String.valueOf(times), paperid, answers);
                        } else {
                            testnoDialog();
                        }
                    }
                }
            }
        });
        // Timed exams and level tests never exit silently: they must hand in, or elsewhere
        // archive. Untimed sessions leave at once if nothing has been answered.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (istime) {
                    if (modeltype != null && (modeltype.equals("模考") || modeltype.equals("水平测试"))) {
                        backDialog();
                    } else {
                        backfileDialog();
                    }
                } else {
                    // Mistake book, favourites and analysis are review-only sessions, so nothing
                    // needs saving.
                    if (mType.equals("错题本") || mType.equals("我的收藏") || mType.equals("试题解析")) {
                        finish();
                    } else {
                        if (answerList.size() == 0) {
                            finish();
                        } else {
                            noTimeDialog();
                        }
                    }
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed paper keeps no clock running: the countdown would hand it in a second time.
        if (refresh != null) {
            refresh.cancel();
        }
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * The hardware back key goes through the same routing as the toolbar back arrow. The method
     * returns false for every key and does not call super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (istime) {
                if (modeltype != null && (modeltype.equals("模考") || modeltype.equals("水平测试"))) {
                    backDialog();
                } else {
                    backfileDialog();
                }
            } else {
                if (mType.equals("错题本") || mType.equals("试题解析") || mType.equals("我的收藏")) {
                    finish();
                } else {
                    if (answerList.size() == 0) {
                        finish();
                    } else {
                        noTimeDialog();
                    }
                }

            }
        }
        return false;
    }

    //做题中退出确认
    private void noTimeDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("正在做题中，是否要退出？")
                .setPositive("确定").setNegtive("取消")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                if (getIsLogin()) {
                    if (answerList.size() == 0) {
                        finish();
                    } else {
                        String answers = GsonUtils.toJson(answerList);
                        mHandler.removeCallbacks(mRunnable);
                        setAdd("1", String.valueOf(times), paperid, answers);
                    }
                } else {
                    finish();
                }

            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    //未做题不能交卷
    private void NullDialog() {
        NullDialog dialog = new NullDialog(mContext);
        dialog.setMessage("您还未做题，请先做题")
                .setPositive("确定")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new NullDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        }).show();


    }

    //未答完题弹窗
    private void testnoDialog() {
        // The button roles are swapped here: the negative button is "交卷" and hands in, while the
        // positive button is "取消" and only closes the dialog.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("您还有未做完的题是否要交卷？")
                .setNegtive("交卷").setPositive("取消")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0) {
                    //做都没有做
                    NullDialog();
                } else {
                    String answers = GsonUtils.toJson(answerList);
                    mHandler.removeCallbacks(mRunnable);
                    setAdd("1", String.valueOf(times), paperid, answers);
                }
                dialog.dismiss();
            }
        }).show();
    }

    //是否要交卷
    private void backDialog() {
        // Used for mock exams and level tests, where leaving is not allowed. The negative button
        // hands in with state "1", and the positive button returns to the paper.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("考试中不允许退出哦")
                .setNegtive("交卷")
                .setPositive("继续做题")
                .setTitle("温馨提示")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0) {
                    //做都没有做
                    NullDialog();
                } else {
                    String answers = GsonUtils.toJson(answerList);
                    mHandler.removeCallbacks(mRunnable);
                    setAdd("1", String.valueOf(times), paperid, answers);
                }
                dialog.dismiss();
            }
        }).show();
    }

    //是否存档或者交卷
    private void backfileDialog() {
        // Used for other timed papers. The positive "存档" button saves progress with state "3" and
        // does not check for an empty answerList. The negative "交卷" button hands in with state
        // "1", but only if something has been answered.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("考试中退出时请先存档或交卷")
                .setNegtive("交卷")
                .setPositive("存档")
                .setTitle("是否存档")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Log.e(TAG, "answerList:" + answerList.toString());
                Log.e(TAG, "times:" + times);
                String answers = GsonUtils.toJson(answerList);
                mHandler.removeCallbacks(mRunnable);
                setAdd("3", String.valueOf(times), paperid, answers);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0) {
                    //做都没有做
                    NullDialog();
                } else {
                    Log.e("aaa", "answerList:" + answerList.toString());
                    String answers = GsonUtils.toJson(answerList);
                    mHandler.removeCallbacks(mRunnable);
                    setAdd("1", String.valueOf(times), paperid, answers);
                }
                dialog.dismiss();
            }
        }).show();
    }

    //记录选择答案
    public void setAnswer(String answer, int postion, int index) {
        if (mList.get(postion).getQuestions() != null) {
            mList.get(postion).getQuestions().get(index).answer = answer;
        } else {
            mList.get(postion).index = index;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        //试卷id
        paperid = intent.getStringExtra("paperid");
        title = intent.getStringExtra("title");
        intentflage = intent.getStringExtra("intentflage");
        countdown = intent.getStringExtra("countdown");
        //试卷类型
        modeltype = intent.getStringExtra("modeltype");
        // title must be present in the intent. For a level test the saved goal 1, 2 or 3 adds N1,
        // N2 or N3. Any other goal value leaves the title view unset.
        if (title.equals("水平测试")) {
            String goals = "" + SPUtils.getData(mContext, "goals", "");
            if (goals.equals("1")) {
                getTitleView().setText(title + "N1");
            } else if (goals.equals("2")) {
                getTitleView().setText(title + "N2");
            } else if (goals.equals("3")) {
                getTitleView().setText(title + "N3");
            }
        } else {
            getTitleView().setText(title);
        }
        // Earlier answers are loaded before the pages are built, so handing in right away still
        // includes them.
        examlog = (List<ExamLogBean>) intent.getSerializableExtra("examlog");
        //学生试卷答案
        if (examlog != null) {
            for (int i = 0; i < examlog.size(); i++) {
                answerList.put(examlog.get(i).getQdid(), examlog.get(i).getFillit());
            }
        }
        mPaperBean = (List<PaperBean.ExamBean>) intent.getSerializableExtra("data");

        // Numbers run straight through groups and sub-groups. For example, a group of 3 questions
        // gets "1" to "3", and a next item with two sub-groups of 2 questions each gets "4" to
        // "7".
        for (int i = 0; i < mPaperBean.size(); i++) {
            if (mPaperBean.get(i).getQuestions() != null) {
                for (int j = 0; j < mPaperBean.get(i).getQuestions().size(); j++) {
                    mPaperBean.get(i).getQuestions().get(j).setQuestionnum(questionNum++ + "");
                }
            } else if (mPaperBean.get(i).getQuesiton_sub() != null) {
                for (int j = 0; j < mPaperBean.get(i).getQuesiton_sub().size(); j++) {
                    for (int k = 0; k < mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                        mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().get(k).setQuestionnum(questionNum++ + "");
                    }
                }
            }
        }
        // If mType is null, no pages are built at all.
        if (mType != null) {
            if (mType.equals("试题解析")) {
                getTvUserTestText().setVisibility(View.GONE);
                test_ll_time.setVisibility(View.GONE);
                // istime is still false here, so the sheet shows right or wrong colours based on
                // the stored answers.
                setVpitem(mPaperBean, istime);
            } else {
                if (getIsLogin()) {
                    if (mType.equals("做题")) {
                        getTvUserTestText().setVisibility(View.VISIBLE);
                        istime = true;
                        setVpitem(mPaperBean, true);

                        //开始计时器
                        mHandler.postDelayed(mRunnable, 1000);
                        // For example, a countdown of "90" gives 90 × 60000 = 5,400,000 ms. The
                        // elapsed counter starts at the same moment.
                        calendar = Integer.parseInt(countdown) * 60000;
                        refresh = new PeterTimeCountRefresh(calendar, 1000, tv_clock);

                        refresh.start();
                        refresh.setOnTimeListener(new PeterTimeCountRefresh.OnTimeListener() {
                            // When time runs out, the paper is handed in with state "2". The
                            // exception is an empty answerList: a mock exam still hands in, and
                            // any other paper just closes.
                            @Override
                            public void onFinish() {
                                Log.e("wewewew", "时间结束");
                                if (answerList.size() == 0) {
                                    if (modeltype != null && modeltype.equals("模考")) {
                                        String answers = GsonUtils.toJson(answerList);
                                        mHandler.removeCallbacks(mRunnable);
                                        setAdd("2", String.valueOf(times), paperid, answers);
                                    } else {
                                        //做都没有做
                                        finish();
                                    }

                                } else {
                                    String answers = GsonUtils.toJson(answerList);
                                    mHandler.removeCallbacks(mRunnable);
                                    setAdd("2", String.valueOf(times), paperid, answers);
                                }
                            }
                        });
                    } else if (mType.equals("水平测试")) {
                        getTvUserTestText().setVisibility(View.VISIBLE);
                        test_ll_time.setVisibility(View.GONE);
                        istime = true;
                        setVpitem(mPaperBean, true);
                    } else {
                        getTvUserTestText().setVisibility(View.GONE);
                        istime = false;
                        setVpitem(mPaperBean, false);
                        test_ll_time.setVisibility(View.GONE);
                    }
                } else {
                    rl_btoom_select_vp.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) test_vp.getLayoutParams();
                    layoutParams.bottomMargin = 5;
                    test_vp.setLayoutParams(layoutParams);
                    getTvUserTestText().setVisibility(View.GONE);
                    setVpitem(mPaperBean, istime);
                }
            }
        }
    }

    /**
     * Builds mList and fragmentLists together, then wires the navigation buttons and the answer
     * sheet. It appends without clearing, so it relies on being called once from initData. An item
     * with a null question list must have quesiton_sub, because each of its sub-questions becomes
     * its own page.
     */
    private void setVpitem(List<PaperBean.ExamBean> mData, boolean istime) {
        for (int j = 0; j < mData.size(); j++) {
            if (mData.get(j).getQuestions() == null) {
                for (int i = 0; i < mData.get(j).getQuesiton_sub().size(); i++) {
                    for (int k = 0; k < mData.get(j).getQuesiton_sub().get(i).getQuestions().size(); k++) {
                        PaperBean.ExamBean examBean = mData.get(j).getQuesiton_sub().get(i).getQuestions().get(k);
                        // Each sub-question page gets the parent's id, its own sub-group and the
                        // parent's stem, so the fragment can show the shared context.
                        examBean.setQuestion_id(mData.get(j).getQuestion_id());
                        examBean.setQuesitonSubBean(mData.get(j).getQuesiton_sub().get(i));
                        examBean.setQuestion_stem(mData.get(j).getQuestion_stem());
                        mList.add(examBean);
                        Bundle bundle = new Bundle();
                        Log.e(TAG, "bundle.putString " + mType);
                        Log.e(TAG, "bundle.putInt " + fragmentLists.size());
                        bundle.putSerializable("testData", examBean);
                        bundle.putString("types", mType);
                        // The fragment's position equals its index in fragmentLists and mList,
                        // which is the postion later passed to setAnswer.
                        bundle.putInt("postion", fragmentLists.size());
                        TestFragment fg = new TestFragment();
                        fg.setArguments(bundle);
                        fragmentLists.add(fg);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                mList.add(mData.get(j));
                bundle.putSerializable("testData", mData.get(j));
                bundle.putString("types", mType);
                bundle.putInt("postion", fragmentLists.size());
                Log.e(TAG, "bundle.putString " + mType);
                Log.e(TAG, "bundle.putInt " + fragmentLists.size());
                TestFragment fg = new TestFragment();
                fg.setArguments(bundle);
                fragmentLists.add(fg);
            }
        }
        myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists);
        test_vp.setAdapter(myVpPagerAdapter);
        // Keeps up to two pages on each side of the current page alive.
        test_vp.setOffscreenPageLimit(2);
        test_ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Next" stops with a toast on the last page, and "previous" does the same on the
                // first.
                if (test_vp.getCurrentItem() + 1 == myVpPagerAdapter.getCount()) {
                    ToastUtils.ToastMessage(mContext, "已经是最后一页");
                } else {
                    test_vp.setCurrentItem(test_vp.getCurrentItem() + 1, true);
                }
            }
        });
        test_ll_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (test_vp.getCurrentItem() == 0) {
                    ToastUtils.ToastMessage(mContext, "已经是第一页");
                } else {
                    test_vp.setCurrentItem(test_vp.getCurrentItem() - 1, true);
                }
            }
        });

        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                test_rv_sheet.setVisibility(View.GONE);
                ll_view.setVisibility(View.GONE);
            }
        });
        test_ll_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time the sheet opens, optionsList and the adapter are rebuilt, so the cells
                // reflect the latest answers.
                if (test_rv_sheet.getVisibility() == View.VISIBLE) {
                    test_rv_sheet.setVisibility(View.GONE);
                    ll_view.setVisibility(View.GONE);
                } else {
                    test_rv_sheet.setVisibility(View.VISIBLE);
                    ll_view.setVisibility(View.VISIBLE);
                    getoptionsList();
                    setTestsellAdaple(optionsList);
                }
            }
        });
        // The first build of optionsList also applies the intentflage jump once the adapter is
        // attached.
        getoptionsList();
    }

    /**
     * Rebuilds optionsList from scratch. Each question records fragmentPostion, the pager page
     * that holds it, and index, its position inside that page. These two values let a sheet cell
     * open the right place.
     */
    private void getoptionsList() {
        optionsList.clear();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                PaperBean.ExamBean examBean = mList.get(i);
                if (examBean.getQuestions() != null && examBean.getQuestions().size() > 0) {
                    for (int j = 0; j < examBean.getQuestions().size(); j++) {
                        // For example, the third question on group page 4 gets index 2 and
                        // fragmentPostion 4.
                        examBean.getQuestions().get(j).index = j;
                        examBean.getQuestions().get(j).fragmentPostion = i;
                        optionsList.add(examBean.getQuestions().get(j));

                    }

                } else {
                    // A single-question page is its own entry at inner index 0.
                    examBean.index = 0;
                    examBean.fragmentPostion = i;
                    optionsList.add(examBean);
                }
            }
        }
        //判断是否要跳转到指定的试题
        if (intentflage != null) {
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    PaperBean.ExamBean examBean = mList.get(i);
                    if (examBean.getQuestions() != null && examBean.getQuestions().size() > 0) {
                        for (int j = 0; j < examBean.getQuestions().size(); j++) {
                            if (intentflage.equals(examBean.getQuestion_id())) {
                                test_vp.setCurrentItem(i, false);
                                // Clearing the flag stops later rebuilds, from the sheet or from
                                // setAdd, from jumping back to this page.
                                intentflage = null;
                                return;                            }
                        }
                    } else {
                        if (intentflage.equals(examBean.getQuestion_id())) {
                            test_vp.setCurrentItem(i, false);
                            intentflage = null;
                            return;
                        }
                    }

                }

            }
        }
    }

    /**
     * Binds one numbered cell per entry in optionsBeans. A tap on a cell opens the matching page
     * and inner question.
     */
    private void setTestsellAdaple(List<PaperBean.ExamBean> optionsBeans) {
        Log.e("aaa", "optionsBeans:" + optionsBeans.toString());
        BaseRecyclerAdapter<PaperBean.ExamBean> mAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext, optionsBeans) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PaperBean.ExamBean item) {
                TextView tv_sell_number = holder.getTextView(R.id.tv_sell_number);
                tv_sell_number.setText(position + 1 + "");
                if (istime) {
                    // A cell is marked answered when an examlog record's qdid matches the
                    // question's small-question id. answer is then set to that record's index in
                    // examlog, so it is no longer empty.
                    if (examlog != null && examlog.size() > 0) {
                        for (int i = 0; i < examlog.size(); i++) {
                            if (examlog.get(i).getQdid().equals(item.getSamall_question_id())) {
                                //判断是哪个在哪一个接口个返回值在哪个位置
                                item.answer = String.valueOf(i);
                            }
                        }
                    }

                    if (item.answer != null && !TextUtils.isEmpty(item.answer)) {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_ash_bg));
                    } else {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }
                } else {
                    // In untimed modes, answer is an option index. For example, "2" reads
                    // options.get(2): if its isright is "1" the cell is green, otherwise red. An
                    // empty answer gets the plain border.
                    if (item.answer != null && !TextUtils.isEmpty(item.answer)) {
                        if ("1".equals(item.getOptions().get(Integer.parseInt(item.answer)).getIsright())) {
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_green_bg));
                        } else {
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_red_bg));

                        }
                    } else {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }
                }
                tv_sell_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The pager moves to the page first, and then a TestFragment is told to
                        // show the inner question at index.
                        test_vp.setCurrentItem(item.fragmentPostion, false);
                        Fragment item1 = (Fragment) myVpPagerAdapter.getItem(item.fragmentPostion);
                        if (item1 instanceof TestFragment) {
                            //判断有没有
                            ((TestFragment) item1).setCurrentItem(item.index);
                        }
                        test_rv_sheet.setVisibility(View.GONE);
                        ll_view.setVisibility(View.GONE);
                    }
                });


            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.test_sell_item;
            }
        };
        test_rv_sheet.setAdapter(mAdapter);
    }

    /**
     * The state codes used here are "1" for a hand-in by the user, "2" for a hand-in when time
     * runs out, and "3" for an archive. The times and paperid parameters hide the fields with the
     * same names.
     */
    private void setAdd(String state, String times, String paperid, String answers) {
        MyLoader myLoader = new MyLoader(this);
        // A time of zero seconds is sent as null, for example when the paper is handed in before
        // the first tick.
        if (times.equals("0")) {
            times = null;
        }
        showLoading();
        // Level tests use their own endpoint and open LevelTestResultsActivity with the response,
        // the paper id, the title, the answer sheet and the model type.
        if (mType.equals("水平测试")) {
            myLoader.setTestAdd(state, times, paperid, answers).subscribe(new SxlSubscriber<BaseBean<DotestAddBean>>() {
                @Override
                public void onSuccess(BaseBean<DotestAddBean> response) {
                    // optionsList is rebuilt before it is passed on, so the result screen gets the
                    // current flattened answer sheet.
                    getoptionsList();
                    Intent intent = new Intent();
                    intent.putExtra("data", response.getData());
                    intent.putExtra("paper_id", paperid);
                    intent.putExtra("title", title);
                    intent.putExtra("answersheet", (Serializable) optionsList);
                    intent.putExtra("modeltype", modeltype);
                    intent.setClass(mContext, LevelTestResultsActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                protected void onFinish() {
                    stopLoading();
                }
            });
        } else {
            myLoader.setAdd(state, times, paperid, answers, "").subscribe(new SxlSubscriber<BaseBean<DotestAddBean>>() {
                @Override
                public void onSuccess(BaseBean<DotestAddBean> model) {
                    // In exam mode an archive ("3") just closes the screen. Any other state opens
                    // CommitReportActivity with the same extras that the level-test path sends.
                    if (mType.equals("做题")) {
                        if (state.equals("3")) {
                            finish();
                            return;
                        } else {
                            getoptionsList();
                            Intent intent = new Intent();
                            intent.putExtra("data", model.getData());
                            intent.putExtra("paper_id", paperid);
                            intent.putExtra("title", title);
                            intent.putExtra("answersheet", (Serializable) optionsList);
                            intent.putExtra("modeltype", modeltype);
                            intent.setClass(mContext, CommitReportActivity.class);
                            startActivity(intent);
                        }

                    }
                    // Every other type closes the screen once the server accepts the answers.
                    finish();
                }

                @Override
                protected void onFinish() {
                    stopLoading();
                }
            });
        }
    }

    //词汇单词
    private void getVocabulary(int type) {
        showLoading();
        MyLoader myLoader = new MyLoader(this);
        myLoader.getVocabulary(type, SPUtils.getData(this, "goals", "") + "").subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PaperBean.ExamBean>> response) {
                Log.e("wwwwwwww", "ddd:" + response.getData().toString());
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }
}
