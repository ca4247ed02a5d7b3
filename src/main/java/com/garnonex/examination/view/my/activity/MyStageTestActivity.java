/*
 * Runs a paged stage test. It fetches a list of questions, builds one VpTestFragment per question
 * inside a ViewPager, and moves through them with a back button and a checkbox that acts as either
 * next or submit. Answers arrive as EventTestVp events over EventBus and are stored by page index
 * in eventTestVpList; whether the current page has an answer, held in isSelect, decides if the
 * forward button does anything. On the last page that button shows the submit label. Pressing it
 * collects each question's chosen option text into a JSON map keyed by question id, asks for
 * confirmation in a popup, posts the map, and shows the result in another popup.
 */
package com.garnonex.examination.view.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TestDetailBean;
import com.garnonex.examination.model.bean.TestsubmitBean;
import com.garnonex.examination.model.event.EventTestVp;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.my.fragment.VpTestFragment;
import com.garnonex.examination.widget.CustomScrollViewPager;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyStageTestActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn)
    CheckBox btn;
    @BindView(R.id.vp_test)
    CustomScrollViewPager vpTest;
    /**
     * Index of the page now shown; onPageSelected updates it, and the title, button labels and
     * onEvent all read it.
     */
    int pos = 0;
    /**
     * Check position from the latest answer event; setVpData resets it to -1 on each load.
     */
    int isSelectPos = -1;
    /**
     * True when the current page has an answer; getToVp returns at once while it is false.
     */
    boolean isSelect = false;
    List<Fragment> fragmentLists = new ArrayList<>();
    /**
     * One answer event per page index, filled by onEvent; a page counts as unanswered if its entry
     * is missing or null.
     */
    List<EventTestVp> eventTestVpList = new ArrayList<>();
    private HomePageLoader loader;

    @Override
    protected void initView() {
        super.initView();
        // Registration must happen before any answer event can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        btn.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        getIvBack().setOnClickListener(this);
        getTvUserLogo().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // The response reaches setVpData asynchronously, so the size logged below is the list as
        // it was before any questions loaded.
        selectTestdetail("2", "1");
        Log.i("aaa", "initdata:" + eventTestVpList.size());
    }

    private void selectTestdetail(String uid, String edid) {
        new HomePageLoader(this).getTestdetail(uid, edid, "1").subscribe(new MySubscriber<BaseBean<ArrayList<TestDetailBean>>>() {
            @Override
            public void onSuccess(BaseBean<ArrayList<TestDetailBean>> data) {
                // A null payload leaves the pager and all page state as they were.
                if (data.getData() != null) {
                    setVpData(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void setVpData(ArrayList<TestDetailBean> data) {
        // Kept for getToVp, which reads each question's chosen answer at submit time.
        dataCommit = data;
        pos = 0;
        isSelectPos = -1;
        btn.setText("下一步");
        btnNext.setVisibility(View.INVISIBLE);

        // Clearing the views and fragments lets a repeated load rebuild the pager from scratch.
        vpTest.removeAllViewsInLayout();
        fragmentLists.clear();
        // Title format is "index/total.stem"; the first of 5 questions gives "1/5." followed by
        // its stem. data.get(0) needs a non-empty list.
        tvTestTitle.setText((pos + 1) + "/" + data.size() + "." + data.get(pos).getQuestion_stem());
        // With one question there is no next page, so the button starts on the submit label.
        if (data.size() == 1) {
            btn.setText("提交");
            isSelect = false;
        } else {
            btn.setText("下一步");
        }
        // Must run after the title text is set, because it colors the leading number of whatever
        // text is already there.
        setTextColor();
        for (int i = 0; i < data.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("key", "test");
            bundle.putSerializable("testData", data.get(i));
            VpTestFragment fragment = new VpTestFragment();
            fragment.setArguments(bundle);
            fragmentLists.add(fragment);
        }
        MyVpPagerStateAdapter myPagerStateAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists);
        vpTest.setAdapter(myPagerStateAdapter);
        vpTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("aaa", "onPageSelected:position--> " + position);
                pos = position;
                tvTestTitle.setText((pos + 1) + "/" + data.size() + "." + data.get(pos).getQuestion_stem());
                // The back button is hidden on the first page and shown on every other page.
                if (pos != 0) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    btnNext.setVisibility(View.INVISIBLE);
                }
                // With 3 fragments, position 2 switches the button to the submit label and
                // positions 0 and 1 show the next label.
                if (pos == (fragmentLists.size() - 1) || data.size() == 1) {
                    btn.setText("提交");
                } else {
                    btn.setText("下一步");
                }
                Log.i("aaa", "onPageSelected:eventTestVpList.size()--> " + eventTestVpList.size());
                // Restores the answered state when a page is revisited: a non-null entry at pos
                // enables the forward button, and a missing entry keeps it disabled until a new
                // event arrives.
                if (eventTestVpList.size() > 0 && eventTestVpList.size() > pos) {
                    isSelect = !(eventTestVpList.get(pos) == null);
                } else {
                    isSelect = false;
                }
                btn.setSelected(isSelect);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Colors characters from 0 up to the digit count of pos + 1. At pos 9 the number is "10", so
     * characters 0 and 1 are colored.
     */
    private void setTextColor() {
        CharSequence text = tvTestTitle.getText();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0086e6")),
                0,
                ("" + (pos + 1)).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTestTitle.setText(spannableString);
    }

    private void getToVp() {
        // Both moving forward and submitting require an answer on the current page.
        if (!isSelect)
            return;
        // The action depends on the button's label, so the labels set in setVpData and
        // onPageSelected decide what happens.
        if (btn.getText().equals("下一步")) {
            vpTest.setCurrentItem(pos + 1);
            btnNext.setVisibility(View.VISIBLE);
        } else {
            HashMap<Integer, String> answers = new HashMap<>();
            // Each question's my_answer must be a decimal index into its question_option list, or
            // parseInt or get throws. For example, "2" picks the third option's text and stores it
            // under the parsed question_id.
            for (int i = 0; i < dataCommit.size(); i++) {
                int my_answer = Integer.parseInt(dataCommit.get(i).getMy_answer());
                Log.e("eee", "我选择的提:" + dataCommit.get(i).getQuestion_option().get(my_answer).getOption());
                answers.put(Integer.parseInt(dataCommit.get(i).getQuestion_id()),dataCommit.get(i).getQuestion_option().get(my_answer).getOption());
            }
            // The JSON is built once, before the popup opens, so the confirm handler sends exactly
            // this snapshot.
            String json = GsonUtils.toJson(answers);
            View popView = PopWindowUtils.showTestAgain(MyStageTestActivity.this, 1);
            TextView tvPopTitle = popView.findViewById(R.id.tv_pop_title);
            TextView tvPopContent = popView.findViewById(R.id.tv_pop_content);
            tvPopTitle.setBackgroundColor(Color.WHITE);
            tvPopTitle.setPadding(0, (int) DensityHelper.dp2px(mContext, 30), 0, 0);
            tvPopTitle.setText("你确定要提交试卷吗?");
            tvPopTitle.setTextSize(17);
            tvPopContent.setTextSize(15);
            tvPopContent.setTextColor(Color.parseColor("#666666"));
            tvPopContent.setText("提交试卷成功后不可修改");
            View viewById = popView.findViewById(R.id.btn_sumbit);
            // Only the confirm button dismisses the popup and submits the answers.
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View midd) {
                    PopWindowUtils.dismissPopupWindow();
                    commit("1", "1", "", json);
                }
            });
        }
    }

    private HashMap<String, Object> params;
    private String uid;
    private Gson gson;
    private String strEntity;
    private RequestBody body;

    /**
     * Turns each string parameter into a multipart/form-data RequestBody under the same key; a
     * null value becomes an empty body.
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> params) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        Set<String> keySet = params.keySet();

        for (String ks : keySet) {
            requestBodyMap.put(ks,
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            params.get(ks) == null ? "" : params.get(ks)));
        }
        return requestBodyMap;
    }

    /**
     * Posts the answer JSON. On success it shows the returned result in a popup; on failure it
     * runs the base error handling and then shows the failure toast.
     */
    private void commit(String uid, String edid, String eid, String json) {
        loader = new HomePageLoader(this);
        loader.getTestsubmit("", uid, edid, eid, json).subscribe(new MySubscriber<BaseBean<TestsubmitBean>>() {
            @Override
            public void onSuccess(BaseBean<TestsubmitBean> data) {
                PopWindowUtils.showStageTestResult(MyStageTestActivity.this, data.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.ToastMessage(mContext, "提交失败");
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void getToVpNext() {
        // Goes back one page; setCurrentItem triggers onPageSelected, which updates pos, the title
        // and both buttons.
        vpTest.setCurrentItem(pos - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon asks for confirmation; only the popup's confirm button finishes
                // the activity.
                View popView = PopWindowUtils.showTestAgain(MyStageTestActivity.this, 1);
                TextView tvPopTitle = popView.findViewById(R.id.tv_pop_title);
                TextView tvPopContent = popView.findViewById(R.id.tv_pop_content);
                tvPopTitle.setBackgroundColor(Color.WHITE);
                tvPopTitle.setPadding(0, (int) DensityHelper.dp2px(mContext, 30), 0, 0);
                tvPopTitle.setText("你确定要退出吗?");
                tvPopTitle.setTextSize(17);
                tvPopContent.setTextSize(15);
                tvPopContent.setTextColor(Color.parseColor("#666666"));
                tvPopContent.setText("你正在进行阶段测试...");
                View viewMiddle = popView.findViewById(R.id.btn_sumbit);
                viewMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopWindowUtils.dismissPopupWindow();
                        finish();
                    }
                });
                break;
            case R.id.btn:
                getToVp();
                break;

            case R.id.btn_next:
                getToVpNext();
                break;
        }
    }

    /**
     * Marks the current page as answered, which enables the forward button without waiting for a
     * page change.
     */
    @Subscribe
    public void onEvent(EventTestVp myEventTestBeans) {
        // replace any answer already recorded at the current page index
        if (eventTestVpList.size() > pos) {
            eventTestVpList.set(pos, myEventTestBeans);
        } else {
            // The new entry goes to index size(), which equals pos only when every earlier page
            // already has an entry.
            eventTestVpList.add(myEventTestBeans);
        }
        isSelectPos = myEventTestBeans.getCheckPos();
        isSelect = true;
        btn.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_stage_test;
    }

    /**
     * Stays null until the first successful load reaches setVpData.
     */
    private ArrayList<TestDetailBean> dataCommit;
}
