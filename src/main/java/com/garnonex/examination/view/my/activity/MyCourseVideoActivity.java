/*
 * Builds a two-tab course screen whose mode comes from the launching Intent's flags. For 5 or 9 it
 * creates a face-to-face tab and a video tab, puts them in a state pager adapter on vpOrder, hides
 * vpCollect and links the tab strip to the pager. Mode 9 differs only in opening on the second
 * tab. Any other flag value leaves the pager without an adapter and the title not set here.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.view.my.fragment.ClassCourseVideoFragment;
import com.garnonex.examination.view.my.fragment.ClassCourselistFragment;
import com.garnonex.examination.widget.CustomScrollViewPager;

import java.util.ArrayList;

public class MyCourseVideoActivity extends BaseAct {
    @BindView(R.id.tablayout_order)
    SlidingTabLayout tablyout_order;
    @BindView(R.id.vp_item)
    ViewPager vpOrder;
    @BindView(R.id.vp_collect)
    CustomScrollViewPager vpCollect;
    private MyVpPagerStateAdapter myVpPagerAdapter;
    /**
     * Pages in tab order: index 0 is the face-to-face list and index 1 is the video list.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();
    String[] titles;
    int selectPos=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_video;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();

        // The Intent's flags, not an extra, select the mode.
        int textStr3 = getIntent().getFlags();

        if(textStr3==5)
        {
            getTitleView().setText("我的课程");
            titles=new String[]{"面授课","视频课"};
            fragmentLists.add(ClassCourselistFragment.getInstance("面授课"));
            fragmentLists.add(ClassCourseVideoFragment.getInstance("视频课"));
        }
        else if(textStr3==9)
        {
            getTitleView().setText("我的课程");
            titles=new String[]{"面授课","视频课"};
            fragmentLists.add(ClassCourselistFragment.getInstance("面授课"));
            fragmentLists.add(ClassCourseVideoFragment.getInstance("视频课"));
        }

        if(textStr3==5)
        {
            vpOrder.setVisibility(View.VISIBLE);
            vpCollect.setVisibility(View.GONE);
            // The adapter gets the same titles array the tab strip shows, so titles and pages line
            // up by index.
            myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists, titles);
            vpOrder.setAdapter(myVpPagerAdapter);
            // A limit of 2 covers more than the one neighbour that either of two pages has, so
            // both fragments stay alive when switching tabs.
            vpOrder.setOffscreenPageLimit(2);
            //选项卡与ViewPager关联
            tablyout_order.setViewPager(vpOrder);
        }
        else if(textStr3==9)
        {
            vpOrder.setVisibility(View.VISIBLE);
            vpCollect.setVisibility(View.GONE);
            myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists, titles);
            vpOrder.setAdapter(myVpPagerAdapter);
            vpOrder.setOffscreenPageLimit(2);
            // Selects the video tab before the strip is linked, so the pager already shows page 1
            // when the tab strip attaches.
            vpOrder.setCurrentItem(1);
            //选项卡与ViewPager关联
            tablyout_order.setViewPager(vpOrder);
        }

    }
}
