/*
 * Shows a stage-test screen with three tabs ("待测试", "测试中", "已测完"), each backed by a
 * StageTestFragment in a ViewPager. initView fixes the titles and builds the pager adapter over
 * fragmentLists. initData and onNewIntent read the setid and classid extras and pass them to
 * selecTtimetabledets, which requests the test list through HomePageLoader. On success the data is
 * spread over the three tabs by setTestlist, or setBgNoData shows empty fragments when there is no
 * data; both refill fragmentLists, set the adapter again and bind the tab strip. The header text
 * opens SwitchCurriculumActivity, and the static finishActivity finishes whatever instance the
 * weak reference still holds.
 */
package com.garnonex.examination.view.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TestlistBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.my.fragment.StageTestFragment;
import com.garnonex.examination.widget.CustomScrollViewPager;
import com.lanretor.baselibrary.utils.IntentUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FormativeTestActivity extends BaseAct{
    /**
     * Filled in title order, one fragment per entry of titles, and cleared before each refill, so
     * it holds three fragments after every load.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();
    /**
     * Built once in initView from fragmentLists and titles, then set on the pager again after each
     * refill.
     */
    private MyVpPagerStateAdapter myVpPagerAdapter;
    /**
     * Tab titles in display order; setTestlist matches these exact strings to decide which list
     * each fragment gets.
     */
    String[] titles;
    @BindView(R.id.tablayout_formative)
    SlidingTabLayout tablayout_formative;
    @BindView(R.id.vp_item_formative)
    ViewPager vp_item_formative;
    @BindView(R.id.vp_collect_formative)
    CustomScrollViewPager vp_collect_formative;
    private Intent intent;
    private HomePageLoader loader;
    private String uid;//id
    /**
     * Held weakly so this static reference does not keep a finished activity in memory; read only
     * by finishActivity.
     */
    public static WeakReference<FormativeTestActivity> weak;//用于finish activity

    @BindView(R.id.tv_tab_course)
    TextView tv_tab_course;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_formative_test;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        super.initView();
        tv_tab_course.setVisibility(View.VISIBLE);
        getTitleView().setText("阶段测试");
        tv_tab_course.setText("切换课程");
        tablayout_formative.setTextUnselectColor(Color.parseColor("#595959"));
        tv_tab_course.setTextColor(Color.parseColor("#008df2"));
        // The float overload takes scaled pixels, so this is 15sp.
        tv_tab_course.setTextSize(15);
        // Clears any compound drawables the shared header text carries, leaving plain text.
        tv_tab_course.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        titles = new String[]{"待测试","测试中","已测完"};//初始化一波
        tv_tab_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("eee", "sss");
                IntentUtils.startActivity(mContext, SwitchCurriculumActivity.class);
            }
        });
        // titles must be set before this line, since the adapter receives the array here.
        myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(),fragmentLists,titles);
        vp_item_formative.setVisibility(View.VISIBLE);
        // Only the first pager is used on this screen; the other is hidden and takes no layout
        // space.
        vp_collect_formative.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        this.intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // request unchanged.
        String setid=intent.getStringExtra("setid");//课程ID
         String classid=intent.getStringExtra("classid");//班级ID
         selecTtimetabledets(setid,classid);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This reads the new intent argument, so the extras are those of the intent that
        // relaunched the activity.
        String setid=intent.getStringExtra("setid");//课程ID
        String classid=intent.getStringExtra("classid");//班级ID
        // Each call clears fragmentLists and then adds three fragments, so the pager keeps
        // three pages.
        selecTtimetabledets(setid,classid);
    }

    /**
     * 网络请求
     */
    private void selecTtimetabledets(String setid,String classid) {
        // A new loader is created for every request and replaces the one held before.
        this.loader = new HomePageLoader(this);
        loader.getTestlist("",setid,classid,"1").subscribe(new MySubscriber<BaseBean<TestlistBean>>() {
            @Override
            public void onSuccess(BaseBean<TestlistBean> baseBean) {
                // The null check on getData runs first, so the message is compared only when data
                // exists; either condition leads to the empty state.
                if (baseBean.getData()==null||baseBean.getMsg().equals("暂无测试题哦~")){//没有课程数据返回
                    setBgNoData();
                }else{
                    setTestlist(baseBean.getData());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only the base subscriber's error handling runs, and the tabs keep whatever
                // fragments they already had, none on the first load.
                super.onError(e);

            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void setTestlist(TestlistBean TestlistBean){
        // Fragment order follows titles, so tab i matches page i. The testing list goes to the
        // "测试中" tab and the tested list to the "已测完" tab.
        fragmentLists.clear();
        // A title matching none of the three branches would add no fragment and leave tabs and
        // pages out of step.
        for (String title : titles) {//遍历一下,Fragment数据填充
            if (title.equals("待测试")) {//待测试
                fragmentLists.add(StageTestFragment.getInstanceTest(title,TestlistBean.getTest()));
            }else if(title.equals("测试中")){//测试中
                fragmentLists.add(StageTestFragment.getInstanceTesting(title,TestlistBean.getTesting()));
            }else if(title.equals("已测完")){//已测完
                fragmentLists.add(StageTestFragment.getInstanceTested(title,TestlistBean.getTested()));
            }
        }
        // Setting the adapter again after refilling makes the pager rebuild its pages from the new
        // fragments.
        vp_item_formative.setAdapter(myVpPagerAdapter);//设置viewPager适配器
        // With three pages and a limit of two, all three pages stay attached whichever tab is
        // shown.
        vp_item_formative.setOffscreenPageLimit(2);//设置缓存的View
        // Called after setAdapter because the tab strip takes its tabs from the pager's adapter.
        tablayout_formative.setViewPager(vp_item_formative);
    }
    /**
     * 设置空状态
     */
    private void setBgNoData(){
        fragmentLists.clear();
        for (String title : titles) {//遍历一下,Fragment数据填充
            // Each tab gets the same plain fragment, told apart only by its title.
            fragmentLists.add(StageTestFragment.getInstance(title));//初始化数据
        }
        vp_item_formative.setAdapter(myVpPagerAdapter);//设置viewPager适配器
        vp_item_formative.setOffscreenPageLimit(2);//设置缓存的View
        tablayout_formative.setViewPager(vp_item_formative);
    }
    /**
     * Does nothing when no instance is stored or the stored one has been collected.
     */
    public static void finishActivity(){
        if (weak != null && weak.get() != null) {
            weak.get().finish();
        }
    }
}
