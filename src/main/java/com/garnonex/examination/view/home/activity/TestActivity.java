/*
 * Runs a timed level test. initData fetches the test description, shows its duration and question
 * count, and builds a countdown timer. Tapping the start button, after a login check, builds one
 * pager page per question and starts that timer. Answers arrive as EventTestVp events through
 * EventBus and are stored in selectData, keyed by question id. Meanwhile pos, isSelect and
 * eventTestVpList decide which buttons are active as the pager moves. Submitting from the last
 * page, or the timer running out, posts selectData as JSON with type 1 or 2; the result popup can
 * restart by relaunching this activity.
 */
package com.garnonex.examination.view.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.LevelTestQuestionsBean;
import com.garnonex.examination.model.bean.TestLevelBean;
import com.garnonex.examination.model.bean.TestLevelResult;
import com.garnonex.examination.model.event.EventTestVp;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CountDownMSTimerUtils;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.fragment.VpTabFragment;
import com.garnonex.examination.widget.CustomScrollViewPager;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TestActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_test_sum)
    TextView tvTestSum;
    @BindView(R.id.btn_login)
    Button btnBegin;
    @BindView(R.id.all_select_class)
    LinearLayout allSelectClass;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn)
    CheckBox btn;
    @BindView(R.id.vp_test)
    CustomScrollViewPager vpTest;
    @BindView(R.id.ll_select)
    RelativeLayout llSelect;
    private HomePageLoader homePageLoader;
    private TestLevelBean testBean;
    /**
     * Index of the page currently shown. onPageSelected updates it, and it is used to number the
     * title and to decide whether an incoming answer is stored.
     */
    int pos = 0;
    int isSelectPos = -1;
    /**
     * Whether the current page counts as answered; the bottom button only advances or submits
     * while this is true.
     */
    boolean isSelect = false;
    List<Fragment> fragmentLists = new ArrayList<>();
    /**
     * Answer events in arrival order. Its size is compared with pos to decide whether the page at
     * pos already has an entry.
     */
    List<EventTestVp> eventTestVpList = new ArrayList<>();
    /**
     * Answers keyed by question id, serialized to JSON on submit; a repeated id would overwrite
     * the earlier answer.
     */
    HashMap<Integer, String> selectData = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        PolyvScreenUtils.hideBottomUIMenu(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Registers for EventTestVp answers before any page exists; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getTitleView().setText("水平测试");
        btnBegin.setText("开始测试");
        // Starts on the intro panel. Whether llHome is visible is later how back handling tells
        // that a test is running.
        llHome.setVisibility(View.VISIBLE);
        llSelect.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        super.initData();
        PolyvScreenUtils.hideStatusBar(this);
        getIvRight().setOnClickListener(this);
        getTvUserLogo().setOnClickListener(this);
        getIvBack().setOnClickListener(this);
        btnBegin.setOnClickListener(this);
        btn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        allSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext, CommonActivity.class, "全部课程");
            }
        });
        homePageLoader = new HomePageLoader(this);
        showLoading();
        homePageLoader.levelExam().subscribe(new MySubscriber<BaseBean<TestLevelBean>>() {
            @Override
            public void onSuccess(BaseBean<TestLevelBean> baseBean) {
                // Only code 1 stores the test. Otherwise testBean stays null, setVpData returns
                // early, and the start button does nothing.
                if (baseBean.getCode() == 1) {
                    testBean = baseBean.getData();
                    tvTestTime.setText(testBean.getLevelTest_time() + "分钟");
                    tvTestSum.setText(testBean.getLevelTest_num() + "道题");
                    // The duration arrives as minutes in a string, e.g. "30" gives 30*60*1000 =
                    // 1,800,000 ms, counted down in 1000 ms ticks on the title view. A non-numeric
                    // value makes parseInt throw.
                    int time = Integer.parseInt(testBean.getLevelTest_time()) * 60 * 1000;
                    timerUtils = new CountDownMSTimerUtils(getTitleView(), time, 1000, "倒计时:", 1);

                }
            }

            @Override
            protected void onFinish() {
                // The loading indicator is removed whether the request succeeded or failed.
                stopLoading();
            }
        });

    }

    private CountDownMSTimerUtils timerUtils;

    /**
     * Switches from the intro panel to the question pager. It relies on initData's response having
     * arrived, since it uses both testBean and timerUtils.
     */
    private void setVpData() {
        if (testBean == null) return;
        timerUtils.start();
        // When the countdown ends, this submits with type 2, which shows the time-up popup instead
        // of the normal result.
        timerUtils.setTimeIsFinsh(new CountDownMSTimerUtils.TimeIsFinsh() {
            @Override
            public void timeIsFinshListener() {
                getResult(2);
            }
        });
        pos = 0;
        isSelect = false;
        btn.setText("下一步");
        btn.setSelected(isSelect);
        btnNext.setVisibility(View.INVISIBLE);
        // Clears earlier pages and page state so a fresh set of fragments replaces them.
        vpTest.removeAllViewsInLayout();
        fragmentLists.clear();
        llHome.setVisibility(View.GONE);
        llSelect.setVisibility(View.VISIBLE);
        getIvRight().setVisibility(View.VISIBLE);
        getIvRight().setImageResource(R.mipmap.icon_again);


        List<LevelTestQuestionsBean> levelTest_questions = testBean.getLevelTest_questions();
        // The title is the 1-based number, "/25.", then the question stem, so the first page reads
        // "1/25.<stem>". get(0) needs at least one question in the list.
        tvTestTitle.setText((pos + 1) + "/25." + levelTest_questions.get(0).getQuestion_stem());
        setTextColor();
        // Each fragment receives its question and a "test" key through its arguments bundle.
        for (int i = 0; i < levelTest_questions.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("key", "test");
            bundle.putSerializable("testData", levelTest_questions.get(i));
            VpTabFragment tabFragment = new VpTabFragment();
            tabFragment.setArguments(bundle);
            fragmentLists.add(tabFragment);
        }
        MyVpPagerStateAdapter adapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists);
        vpTest.setAdapter(adapter);
        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                tvTestTitle.setText((pos + 1) + "/25." + levelTest_questions.get(pos).getQuestion_stem());
                setTextColor();
                // The back-one button is hidden on the first page because there is no previous
                // question.
                if (pos != 0) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    btnNext.setVisibility(View.INVISIBLE);
                }
                // On the last page the bottom button shows the submit label, which getToVp checks
                // to choose between advancing and submitting.
                if (pos == fragmentLists.size() - 1) {
                    btn.setText("提交");
                } else {
                    btn.setText("下一步");
                }
                // A page counts as answered when eventTestVpList has a non-null entry at its
                // index. For example, with two recorded answers pages 0 and 1 are answered and
                // page 2 is not.
                if (eventTestVpList.size() > 0 && eventTestVpList.size() > pos) {
                    isSelect = eventTestVpList.get(pos) != null;
                } else {
                    isSelect = false;
                }

                btn.setSelected(isSelect);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Colors only the leading question number blue. The span length is the digit count of pos + 1,
     * so page 9 colors one character and page 10 colors two.
     */
    private void setTextColor() {
        String sumStr = tvTestTitle.getText() + "";
        SpannableString spannableString = new SpannableString(sumStr);
        ForegroundColorSpan secondSpan = new ForegroundColorSpan(Color.parseColor("#0086e6"));
        spannableString.setSpan(secondSpan, 0, (pos + 1 + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTestTitle.setText(spannableString);
    }

    /**
     * Branches on the button's current label rather than on pos, so onPageSelected must keep the
     * label in step with the page.
     */
    private void getToVp() {
        if (btn.getText().equals("下一步")) {
            vpTest.setCurrentItem(pos + 1);
            btnNext.setVisibility(View.VISIBLE);
        } else {
            //去结果
            getResult(1);
        }
    }

    /**
     * Type 1 is a normal submit and type 2 a timeout; both send the same test id and answer map.
     */
    private void getResult(int type) {
        String json = GsonUtils.toJson(selectData);
        Log.i(TAG, "getResult: " + json);
        homePageLoader.addLevelExam(testBean.getLevelTest_id(), json, type).subscribe(new MySubscriber<BaseBean<TestLevelResult>>() {
            @Override
            public void onSuccess(BaseBean<TestLevelResult> testLevelResultBaseBean) {
                if (type == 1) {
                    PopWindowUtils.showTestResult(TestActivity.this, testLevelResultBaseBean.getData());
                } else {
                    View inflate = PopWindowUtils.showTestTimeUp(TestActivity.this, testLevelResultBaseBean.getData());
                    inflate.findViewById(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            testAgain();
                        }
                    });
                }
            }

            @Override
            protected void onFinish() {
                // The finish callback is detached before cancelling, so a timer ending late cannot
                // trigger a second submission.
                if (timerUtils != null) {
                    timerUtils.setTimeIsFinsh(null);
                    timerUtils.cancel();
                }
            }
        });
    }

    /**
     * setCurrentItem moves back one page, and onPageSelected recomputes isSelect for it. The
     * assignment after it then forces isSelect to true, so the bottom button works on the earlier
     * page.
     */
    private void getToVpNext() {
        vpTest.setCurrentItem(pos - 1);
        isSelect = true;
    }


    @Override
    public void onClick(View v) {
        // The status bar is hidden again on every click.
        PolyvScreenUtils.hideStatusBar(this);
        switch (v.getId()) {
            case R.id.btn_login:
                // Starting requires login; when LoginUtils.isLogin returns false the activity
                // closes instead.
                if (LoginUtils.isLogin(mContext, getIsLogin())) {
                    setVpData();
                } else {
                    finish();
                }
                break;
            case R.id.iv_right_share:
                // The restart popup's confirm button routes back into this same handler and
                // reaches the btn_sumbit case.
                View inflate = PopWindowUtils.showTestAgain(this, 1);
                inflate.findViewById(R.id.btn_sumbit).setOnClickListener(this);
                break;
            case R.id.btn_sumbit:
                testAgain();
                break;
            case R.id.btn_next:
                getToVpNext();
                break;
            case R.id.btn:
                // The bottom button does nothing until the current page is answered.
                if (isSelect) {
                    getToVp();
                }
                break;
            case R.id.iv_back:
                // A hidden intro panel means a test is in progress, so leaving asks for
                // confirmation first.
                if (llHome.getVisibility() == View.GONE) {
                    exitPop();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Restarts by launching a new TestActivity and finishing this one, so all answers, pages and
     * the timer start over.
     */
    private void testAgain() {
        PopWindowUtils.dismissPopupWindow();
        IntentUtils.startActivity(mContext, TestActivity.class);
        finish();
    }

    /**
     * Reuses the restart popup with exit text. Its confirm button closes the popup and the
     * activity.
     */
    private void exitPop() {
        View inflate = PopWindowUtils.showTestAgain(this, 1);
        TextView viewById = inflate.findViewById(R.id.tv_pop_content);
        viewById.setText("您正在进行水平测试,确定要退出吗?");
        View btnSumbit = inflate.findViewById(R.id.btn_sumbit);
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
                finish();
            }
        });
    }

    @Subscribe
    public void onEvent(EventTestVp eventTestVp) {
        // An event is stored only while the list has no more entries than pos. For example, at pos
        // 2 with two stored answers it is appended as the third entry. A further event on the same
        // page is then ignored, so later picks for that page are not recorded.
        if (eventTestVpList.size() <= pos) {
            eventTestVpList.add(eventTestVp);
            selectData.put(eventTestVp.getQuestion_id(), eventTestVp.getAswer());
            isSelect = true;
            isSelectPos = eventTestVp.getCheckPos();
            btn.setSelected(isSelect);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaching the finish callback keeps a countdown that is still running from submitting
        // after the activity is gone.
        if (timerUtils != null) {
            timerUtils.setTimeIsFinsh(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-icon case in onClick: confirm during a test, otherwise close.
        if (llHome.getVisibility() == View.GONE) {
            exitPop();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_test;
    }
}
