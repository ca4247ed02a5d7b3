/*
 * Runs a Japanese paper in one of several modes chosen by the "type" extra: timed practice ("做题"),
 * an on-screen untimed level test ("水平测试"), answer review ("试题解析") or plain browsing. initData
 * reads the intent, numbers every question and calls setVpitem, which flattens the paper into
 * JapanTestFragment pages and fills the mList and optionsList pair that drives the answer-sheet
 * grid. The answerList and writing maps are handed to setAdd, which posts them with a type code
 * and then opens a report screen or closes. The back key, the toolbar back icon, the submit text
 * and the countdown all lead into the same dialogs and setAdd. initView must run before initData,
 * because initData posts to mHandler and only initView creates it.
 */
package com.garnonex.examination.view.japanese.activity;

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
import com.garnonex.examination.view.home.activity.CommitReportActivity;
import com.garnonex.examination.view.home.bean.DotestAddBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.japanese.fragment.JapanTestFragment;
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

public class JapaneseTestActivity extends BaseAct {
    @BindView(R.id.tv_clock)
    TextView tv_clock;
    @BindView(R.id.rl_btoom_select_vp)
    RelativeLayout rl_btoom_select_vp;
    @BindView(R.id.test_vp)
    ViewPager test_vp;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.rl_contral)
    RelativeLayout rl_contral;
    @BindView(R.id.test_ll_topic)
    LinearLayout test_ll_topic;
    @BindView(R.id.test_ll_sheet)
    LinearLayout test_ll_sheet;
    @BindView(R.id.test_ll_time)
    LinearLayout test_ll_time;
    @BindView(R.id.test_ll_next)
    LinearLayout test_ll_next;
    /**
     * True in timed practice and the level test: back navigation then offers submit or save
     * dialogs, and the answer sheet marks cells only as answered or not. False keeps right/wrong
     * colours and lets review types close at once.
     */
    public boolean istime;
    /**
     * Countdown length in milliseconds, set only in "做题" mode.
     */
    private long calendar;
    private PeterTimeCountRefresh timeCountRefresh;
    public Map<String, String> answerList = new HashMap<>();//存储每道题的答案
    /**
     * Second answer map, sent as the separate writing JSON in setAdd; a direct hand-in from the
     * submit text also requires it to be non-empty.
     */
    public Map<String, String> writing = new HashMap<>();//存储每道题的答案
    /**
     * Running counter that initData uses to give every question a 1-based number across the whole
     * paper; after numbering it holds the total plus one.
     */
    public int questionNum = 1;
    private String paperid;
    private String title;
    /**
     * Question id to open first; getoptionsList jumps to the first page with that id and then
     * resets this to null, so the jump happens once.
     */
    private String intentflage = null;
    private String modeltype;
    private MyVpPagerStateAdapter myVpPagerAdapter;
    @BindView(R.id.test_rv_sheet)
    RecyclerView test_rv_sheet;
    //返回  true：能拦截事件，无法传递 false：不能拦截事件，可以传递
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; super.onKeyDown is never called and every key returns
        // false. Exam sessions ask to submit or save, review-type sessions close at once, and
        // other untimed sessions close only when both answer maps are empty.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (istime){
                // A "模考" or "水平测试" model can only submit or keep going (backDialog); any other
                // model, or none, may also save (backfileDialog).
                if (modeltype != null){
                    if (modeltype.equals("模考") || modeltype.equals("水平测试")){
                        backDialog();
                    }else {
                        backfileDialog();
                    }
                }else {
                    backfileDialog();
                }
            }else {
                // These three types only show existing material, so there is nothing to hand in.
                if (mType.equals("错题本")||mType.equals("试题解析")||mType.equals("我的收藏")){
                    finish();
                }else {
                    if (answerList.size() == 0 && writing.size() == 0) {
                        finish();
                    } else {
                        noTimeDialog();
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed paper keeps no clock running: the countdown would hand it in a second time.
        if (timeCountRefresh != null) {
            timeCountRefresh.cancel();
        }
        // Stops the elapsed-seconds runnable, which otherwise reposts itself every second.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Session type from the "type" extra; the initial "type" value is replaced in initData, and
     * every branch compares it against fixed strings such as "做题" or "试题解析".
     */
    private String mType = "type";
    /**
     * Time limit in minutes as a string; it is only parsed in "做题" mode.
     */
    private String countdown;

    /**
     * One fragment per ViewPager page, built by setVpitem; its indices line up with mList, so a
     * page position is also an mList position.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // Expects the "title" and "data" extras to be present, since both are dereferenced below
        // without a null check.
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        paperid = intent.getStringExtra("paperid");
        title = intent.getStringExtra("title");
        intentflage = intent.getStringExtra("intentflage");
        countdown = intent.getStringExtra("countdown");
        modeltype = intent.getStringExtra("modeltype");
        // For the level test the title gets the goal level from the "goals" preference: "2" shows
        // the title plus N2. Any value other than 1, 2 or 3 leaves the title view untouched.
        if (title.equals("水平测试")){
            String data = SPUtils.getData(mContext, "goals", "") + "";
            if (data.equals("1")){
                getTitleView().setText(title+"N1");
            }else if (data.equals("2")){
                getTitleView().setText(title+"N2");
            }else if (data.equals("3")){
                getTitleView().setText(title+"N3");
            }
        }else {
            getTitleView().setText(title);
        }
        /**存储每道题的答案*/
        examlog = (List<ExamLogBean>) intent.getSerializableExtra("examlog");
        // Prefills answerList from a saved log, keyed by each entry's qdid with its fillit value;
        // a later entry with the same qdid overwrites an earlier one.
        if (examlog !=null){
            for (int i = 0; i < examlog.size(); i++) {
                answerList.put(examlog.get(i).getQdid(),examlog.get(i).getFillit());
            }
        }
        mPaperBean = (List<PaperBean.ExamBean>) intent.getSerializableExtra("data");
        // Numbers questions in paper order: a bean with its own questions numbers those, otherwise
        // every question of every sub-group is numbered. For example, a bean with 3 questions
        // followed by a bean with sub-groups of 2 and 2 gives 1-3, then 4-7.
        for (int i = 0; i < mPaperBean.size(); i++) {
            if (mPaperBean.get(i).getQuestions()!=null){
                for (int j = 0; j < mPaperBean.get(i).getQuestions().size(); j++) {
                    mPaperBean.get(i).getQuestions().get(j).setQuestionnum(questionNum++ + "");
                }
            }else {
                if (mPaperBean.get(i).getQuesiton_sub()!=null){
                    for (int j = 0; j < mPaperBean.get(i).getQuesiton_sub().size(); j++) {
                        for (int k = 0; k < mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                            mPaperBean.get(i).getQuesiton_sub().get(j).getQuestions().get(k).setQuestionnum(questionNum++ + "");
                        }
                    }
                }
            }
        }
        // A null type builds no pages at all.
        if (mType != null){
            if (mType.equals("试题解析")){
                // 视图隐藏
                getTvUserTestText().setVisibility(View.GONE);
                test_ll_time.setVisibility(View.GONE);
                // istime is still false here, so the sheet shows right/wrong colours.
                setVpitem(mPaperBean,istime);
            }else {
                // Logged-in users get the mode-specific setup. Guests fall to the last branch,
                // which hides the bottom navigation bar, sets the pager's bottom margin to 5 and
                // builds untimed pages.
                boolean islogin = getIsLogin();
                if (islogin){
                    if (mType.equals("做题")){
                        getTvUserTestText().setVisibility(View.VISIBLE);
                        istime = true;
                        setVpitem(mPaperBean,istime);
                        // Starts the elapsed-seconds counter one second later; times becomes the
                        // time sent to the server.
                        mHandler.postDelayed(mRunnable, 1000);
                        // countdown is in minutes, and multiplying by 60*1000 gives milliseconds,
                        // so "90" becomes 5,400,000.
                        calendar = Integer.parseInt(countdown) * 60*1000;
                        timeCountRefresh = new PeterTimeCountRefresh(calendar, 1000, tv_clock);
                        timeCountRefresh.start();
                        timeCountRefresh.setOnTimeListener(new PeterTimeCountRefresh.OnTimeListener() {
                            @Override
                            public void onFinish() {

                                Log.e("wewewew","时间结束");
                                // When time runs out with nothing answered, only a "模考" model
                                // still hands in (type "2", an empty map as JSON and an empty
                                // writing string); other models just close.
                                if (answerList.size() == 0 && writing.size() == 0) {
                                    if (modeltype != null){
                                        if (modeltype.equals("模考")){
                                            String json = GsonUtils.toJson(answerList);
                                            mHandler.removeCallbacks(mRunnable);
                                            setAdd("2", String.valueOf(times), paperid, json,"");
                                        }else {
                                            finish();
                                        }
                                    }else {
                                        finish();
                                    }
                                } else {
                                    // Otherwise the answers are handed in with type "2", the code
                                    // used only on this timeout path. The elapsed counter is
                                    // stopped first so times keeps its last value.
                                    String json = GsonUtils.toJson(answerList);
                                    String json1 = GsonUtils.toJson(writing);
                                    mHandler.removeCallbacks(mRunnable);
                                    setAdd("2", String.valueOf(times), paperid, json, json1);
                                }
                            }
                        });
                    } else if(mType.equals("水平测试")){
                        getTvUserTestText().setVisibility(View.VISIBLE);
                        test_ll_time.setVisibility(View.GONE);
                        istime = true;
                        setVpitem(mPaperBean,istime);
                    } else {
                        // Any other logged-in type is browsing only, with no submit text and no
                        // clock.
                        getTvUserTestText().setVisibility(View.GONE);
                        istime = false;
                        setVpitem(mPaperBean,istime);
                        test_ll_time.setVisibility(View.GONE);
                    }
                } else {
                    rl_btoom_select_vp.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) test_vp.getLayoutParams();
                    linearParams.bottomMargin = 5;
                    test_vp.setLayoutParams(linearParams);
                    getTvUserTestText().setVisibility(View.GONE);
                    setVpitem(mPaperBean,istime);
                }

            }
        }

    }

    /**
     * Seconds elapsed, incremented by mRunnable; setAdd turns a value of 0 into a null time.
     */
    private int times = 0;
    /**
     * Saved answer log from the "examlog" extra and may be null. It prefills answerList and, in
     * timed mode, marks answered cells on the sheet.
     */
    public List<ExamLogBean> examlog;
    @Override
    protected void initView() {
        super.initView();
        // Created here rather than at declaration, so it must exist before initData posts the
        // runnable.
        mHandler = new Handler();
        mRunnable = new Runnable() {

            @Override
            public void run() {
                // Reposts itself before counting, so it keeps ticking once a second until
                // removeCallbacks is called.
                mHandler.postDelayed(this, 1000);
                times++;
            }
        };
        // The answer sheet shows five cells per row.
        test_rv_sheet.setLayoutManager(new GridLayoutManager(mContext,5));
        // The submit text is made visible here, then hidden again by initData for modes that
        // cannot hand in.
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("交卷");
        getTvUserTestText().setTextColor(getResources().getColor(R.color.color_0b8be6));
        getTvUserTestText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()){
                    if (answerList.size() == 0 && writing.size() == 0) {
                        NullDialog();
                    } else {
                        // Hands in directly only when answerList has one entry per sheet cell and
                        // writing is not empty. For example, 20 cells with 20 answers but no
                        // writing still goes through the confirmation dialog.
                        if (answerList.size() == optionsList.size() && writing.size()!=0){
                            String json = GsonUtils.toJson(answerList);
                            String json1 = GsonUtils.toJson(writing);
                            mHandler.removeCallbacks(mRunnable);
                            setAdd("1", String.valueOf(times), paperid, json, json1);
                        }else {
                            testnoDialog();
                        }
                    }
                }

            }
        });
        // Makes the same decision as the back key in onKeyDown; a change in one place has to be
        // matched in the other.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (istime){
                    if (modeltype != null){
                        if (modeltype.equals("模考")||modeltype.equals("水平测试")){
                            backDialog();
                        }else {
                            backfileDialog();
                        }
                    }else {
                        backfileDialog();
                    }
                }else {
                    if (mType.equals("错题本")||mType.equals("试题解析")||mType.equals("我的收藏")){
                        finish();
                    }else {
                        if (answerList.size() == 0 && writing.size() == 0) {
                            finish();
                        } else {
                            noTimeDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Drives the elapsed counter; both fields are assigned in initView.
     */
    Handler mHandler ;
    Runnable mRunnable ;
    /**
     * Confirms leaving an untimed session. Confirming does not simply exit: a logged-in user with
     * answers hands them in with type "1", and setAdd then opens the report or closes.
     */
    private void noTimeDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("正在做题中，是否要退出？").setPositive("确定").setNegtive("取消")
                .setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                if (getIsLogin()){
                    if (answerList.size() == 0 && writing.size() == 0) {
                        finish();
                    } else {
                        String json = GsonUtils.toJson(answerList);
                        String json1 = GsonUtils.toJson(writing);
                        mHandler.removeCallbacks(mRunnable);
                        setAdd("1", String.valueOf(times), paperid, json, json1);
                    }
                }else {
                    finish();
                }

            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * Single-button notice that nothing has been answered yet; its button only dismisses it.
     */
    private void NullDialog() {
        NullDialog dialog = new NullDialog(mContext);
        dialog.setMessage("您还未做题，请先做题").setPositive("确定")
                .setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new NullDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();

            }
        }).show();

    }

    /**
     * Shown when the sheet is incomplete. The negative button reads "交卷" and hands in, while the
     * positive one reads "取消" and only dismisses.
     */
    private void testnoDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("您还有未做完的题是否要交卷？").setNegtive("交卷").setPositive("取消")
                .setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();

            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0&& writing.size() == 0) {
                    NullDialog();
                } else {
                    String json = GsonUtils.toJson(answerList);
                    String json1 = GsonUtils.toJson(writing);
                    mHandler.removeCallbacks(mRunnable);
                    setAdd("1", String.valueOf(times), paperid, json, json1);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Exit prompt for "模考" and "水平测试" sessions. There is no save option, only continue (positive)
     * or hand in (negative, type "1").
     */
    private void backDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("考试中不允许退出哦").setNegtive("交卷").setPositive("继续做题")
                .setTitle("温馨提示").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0&& writing.size() == 0) {
                    NullDialog();
                } else {
                    String json = GsonUtils.toJson(answerList);
                    String json1 = GsonUtils.toJson(writing);
                    mHandler.removeCallbacks(mRunnable);
                    setAdd("1", String.valueOf(times), paperid, json, json1);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Exit prompt for other timed sessions. The positive "存档" button saves progress with type "3"
     * even when both maps are empty; the negative one hands in with type "1" when there is
     * something to hand in.
     */
    private void backfileDialog() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("考试中退出时请先存档或交卷").setNegtive("交卷").setPositive("存档")
                .setTitle("是否存档").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                Log.e(TAG, "answerList:" + answerList.toString());
                Log.e(TAG, "times:" + times);
                String json = GsonUtils.toJson(answerList);
                String json1 = GsonUtils.toJson(writing);
                mHandler.removeCallbacks(mRunnable);
                setAdd("3", String.valueOf(times), paperid, json, json1);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                if (answerList.size() == 0&& writing.size() == 0) {
                    NullDialog();
                } else {
                    Log.e("aaa", "answerList:"+answerList.toString());
                    String json = GsonUtils.toJson(answerList);
                    String json1 = GsonUtils.toJson(writing);
                    mHandler.removeCallbacks(mRunnable);
                    setAdd("1", String.valueOf(times), paperid, json, json1);
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Records a choice for page k of mList. A page holding several questions stores s as the
     * answer of question i, while a single-question page stores i in its index field and ignores
     * s. In untimed modes the sheet later parses answer as an option index, so s must be a number
     * string there.
     */
    public void setAnswer(String s,int k ,int i){
        if (mList.get(k).getQuestions() != null){
            mList.get(k).getQuestions().get(i).answer = s;
        }else {
            mList.get(k).index = i;
        }
    }

    /**
     * Builds the pages. A bean with its own questions becomes one page. A bean without them yields
     * one page per sub-question, and each of those copies the parent's question_id and
     * question_stem and its sub-group. For example, beans A (3 questions) and B (sub-groups of 2
     * and 1) give pages A, B1a, B1b and B2a, and mList receives the same beans in the same order.
     */
    private void setVpitem(List<PaperBean.ExamBean> rows,boolean iscolor) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getQuestions() == null) {
                for (int j = 0; j < rows.get(i).getQuesiton_sub().size(); j++) {
                    for (int k = 0; k < rows.get(i).getQuesiton_sub().get(j).getQuestions().size(); k++) {
                        PaperBean.ExamBean exambean = rows.get(i).getQuesiton_sub().get(j).getQuestions().get(k);
                        exambean.setQuestion_id(rows.get(i).getQuestion_id());
                        exambean.setQuesitonSubBean(rows.get(i).getQuesiton_sub().get(j));
                        exambean.setQuestion_stem(rows.get(i).getQuestion_stem());
                        mList.add(exambean);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("testData",  exambean);
                        bundle.putString("types",  mType);
                        // postion is the page's own index, read before the fragment is added to
                        // the list.
                        bundle.putInt("postion", fragmentLists.size());
                        JapanTestFragment listenFragment = new JapanTestFragment();
                        listenFragment.setArguments(bundle);
                        fragmentLists.add(listenFragment);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                mList.add(rows.get(i));
                bundle.putSerializable("testData",  rows.get(i));
                bundle.putString("types",  mType);
                bundle.putInt("postion", fragmentLists.size());
                JapanTestFragment listenFragment = new JapanTestFragment();
                listenFragment.setArguments(bundle);
                fragmentLists.add(listenFragment);
            }

        }
        MyVpPagerStateAdapter adapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists);
        myVpPagerAdapter = adapter;
        test_vp.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        test_vp.setOffscreenPageLimit(2);
        test_ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stops with a toast on the last page, and previous does the same on the
                // first page.
                if (test_vp.getCurrentItem() + 1 == myVpPagerAdapter.getCount()){
                    ToastUtils.ToastMessage(mContext,"已经是最后一页");
                }else {
                    test_vp.setCurrentItem(test_vp .getCurrentItem() + 1,true);
                }
            }
        });
        test_ll_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (test_vp.getCurrentItem() == 0){
                    ToastUtils.ToastMessage(mContext,"已经是第一页");
                }else {
                    test_vp.setCurrentItem(test_vp .getCurrentItem() - 1,true);
                }
            }
        });
        // Tapping ll_view closes the sheet together with ll_view itself.
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test_rv_sheet.setVisibility(View.GONE);
                ll_view.setVisibility(View.GONE);
            }
        });
        test_ll_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is View.VISIBLE. Each opening rebuilds optionsList and a new adapter, so cell
                // colours reflect answers given since the last opening.
                if (test_rv_sheet.getVisibility() == 0){
                    test_rv_sheet.setVisibility(View.GONE);
                    ll_view.setVisibility(View.GONE);
                }else {
                    test_rv_sheet.setVisibility(View.VISIBLE);
                    ll_view.setVisibility(View.VISIBLE);
                    getoptionsList();
                    setTestsellAdaple(optionsList);
                }

            }
        });
        // Fills optionsList for the first time, which the submit text compares against, and
        // performs the one-off jump to intentflage.
        getoptionsList();
    }
    /**
     * One entry per answer-sheet cell in paper order, rebuilt by getoptionsList.
     */
    private List<PaperBean.ExamBean> optionsList = new ArrayList<>();
    /**
     * One bean per pager page, parallel to fragmentLists.
     */
    private List<PaperBean.ExamBean> mList = new ArrayList<>();
    /**
     * The paper as received in the "data" extra; its question beans are numbered in initData and
     * then flattened into mList.
     */
    private List<PaperBean.ExamBean> mPaperBean;

    /**
     * Flattens mList into cells. Each question of a multi-question page becomes a cell whose index
     * is its position on that page, and a page without questions becomes one cell with index 0;
     * fragmentPostion records the page. Pages A (3 questions), B1a and B1b give cells A0-A2 on
     * page 0, then one cell each on pages 1 and 2. Both fields are overwritten on every call.
     */
    private void getoptionsList(){
        optionsList.clear();
        if (mList != null && mList.size()>0){
            for (int i = 0; i < mList.size(); i++) {
                PaperBean.ExamBean exambean = mList.get(i);
                if (exambean.getQuestions() != null && exambean.getQuestions().size()>0){
                    for (int j = 0; j < exambean.getQuestions().size(); j++) {
                        exambean.getQuestions().get(j).index = j;
                        exambean.getQuestions().get(j).fragmentPostion = i;
                        optionsList.add(exambean.getQuestions().get(j));
                    }
                }else {
                    exambean.index = 0;
                    exambean.fragmentPostion = i;
                    optionsList.add(exambean);
                }
            }
        }
        // Jumps without animation to the first page whose question_id matches, then clears
        // intentflage and returns, so later rebuilds do not move the pager. With no match the
        // pager stays where it is and intentflage stays set.
        if (intentflage!=null){
            if (mList != null && mList.size()>0){
                for (int i = 0; i < mList.size(); i++) {
                    PaperBean.ExamBean exambean = mList.get(i);
                    if (exambean.getQuestions() != null && exambean.getQuestions().size()>0){
                        for (int j = 0; j < exambean.getQuestions().size(); j++) {
                            if (intentflage.equals(exambean.getQuestion_id())){
                                test_vp.setCurrentItem(i,false);
                                intentflage = null;
                                return;
                            }
                        }
                    }else {
                        if (intentflage.equals(exambean.getQuestion_id())){
                            test_vp.setCurrentItem(i,false);
                            intentflage = null;
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * Creates a new grid adapter over list each time it is called; cell numbers are 1-based
     * positions.
     */
    private void setTestsellAdaple(List<PaperBean.ExamBean> list){
        Log.e("aaa", "optionsBeans:"+list.toString());
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(mContext,list) {
            @Override
            public void bindData(RecyclerViewHolder helper, int position, PaperBean.ExamBean item) {
                TextView tv_sell_number = helper.getTextView(R.id.tv_sell_number);
                tv_sell_number.setText((position+1)+"");
                // In timed modes a cell only shows answered or not. An item whose small-question
                // id appears in examlog gets its answer set to that entry's position in the log,
                // which makes it non-empty and so marks it as answered.
                if (istime){
                    if (examlog !=null && examlog.size()>0){
                        for (int i = 0; i < examlog.size(); i++) {
                            if (examlog.get(i).getQdid().equals(item.getSamall_question_id())){
                                item.answer = String.valueOf(i);
                            }
                        }
                    }
                    if (item.answer != null && !TextUtils.isEmpty(item.answer)){
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_ash_bg));
                    }else {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }
                }else {
                    // Outside timed modes answer is read as an option index: with answer "2", the
                    // cell turns green when options.get(2) has isright "1" and red otherwise.
                    // Unanswered cells keep the plain stroke.
                    if (item.answer != null && !TextUtils.isEmpty(item.answer)){
                        if ("1".equals(item.getOptions().get(Integer.parseInt(item.answer)).getIsright())){
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_green_bg));
                        }else {
                            tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_red_bg));
                        }
                    }else {
                        tv_sell_number.setBackground(getResources().getDrawable(R.drawable.text_stroke_bg));
                    }
                }
                tv_sell_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves to the cell's page, then asks that page's fragment to show the
                        // cell's index before closing the sheet.
                        test_vp.setCurrentItem(item.fragmentPostion, false);
                        Fragment fragment = myVpPagerAdapter.getItem(item.fragmentPostion);
                        if (fragment instanceof JapanTestFragment) {
                            ((JapanTestFragment) fragment).setCurrentItem(item.index);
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
     * Posts the session. num is the type code, with "2" coming only from the countdown ending;
     * time is the elapsed seconds as a string; option and writing are the two maps as JSON.
     */
    private void setAdd(String num,String time, String paper_id, String option,String writing) {
        Log.e(TAG, "option:" + option);
        Log.e(TAG, "writing:" +writing);
        MyLoader myLoader = new MyLoader(this);
        // 交卷type为1，存档type为3
        if (time.equals("0")){
            time = null;
        }
        showLoading();
        // Level tests use a different call that takes no writing JSON.
        if (mType.equals("水平测试")){
            myLoader.setTestAdd(num, time, paper_id, option).subscribe(new SxlSubscriber<BaseBean<DotestAddBean>>() {
                @Override
                public void onSuccess(BaseBean<DotestAddBean> dotestAddBeanBaseBean) {
                    // Rebuilds optionsList so the answer sheet passed to the results screen
                    // carries current index and fragmentPostion values.
                    getoptionsList();
                    Intent intent = new Intent();
                    intent.putExtra("data", dotestAddBeanBaseBean.getData());
                    intent.putExtra("paper_id", paper_id);
                    intent.putExtra("title", title);
                    intent.putExtra("answersheet", (Serializable) optionsList);
                    intent.putExtra("modeltype", modeltype);
                    intent.setClass(mContext, LevelTestResultsActivity.class);
                    startActivity(intent);
                    finish();
                }
                @Override
                protected void onFinish() {
                    // Hides the loading indicator shown before the request.
                    stopLoading();
                }
            });
        }else {
            myLoader.setAdd(num, time, paper_id, option,writing).subscribe(new SxlSubscriber<BaseBean<DotestAddBean>>() {
                @Override
                public void onSuccess(BaseBean<DotestAddBean> data) {
                    // Only "做题" sessions open the report, and within them a save ("3") just
                    // closes. Every other type closes after a successful post.
                    if (mType.equals("做题")){
                        if (num.equals("3")){
                            finish();
                            return;
                        }
                        getoptionsList();
                        Intent intent = new Intent();
                        intent.putExtra("data", data.getData());
                        intent.putExtra("paper_id", paper_id);
                        intent.putExtra("title", title);
                        intent.putExtra("answersheet", (Serializable) optionsList);
                        intent.putExtra("modeltype", modeltype);
                        intent.setClass(mContext, CommitReportActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
                @Override
                protected void onFinish() {
                    stopLoading();
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_start;
    }


}
