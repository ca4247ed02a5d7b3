/*
 * Hosts a tab strip over a ViewPager whose pages depend on the "title" argument. Only for the
 * teacher-detail title does it build two TeacherInfoFragment pages, one per tab label, each given
 * the teacherId argument. For any other title no adapter is set.
 */
package com.garnonex.examination.view.home.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class TabFragment extends BaseFrag {
   @BindView(R.id.tablayout_tab)
    SlidingTabLayout tablayoutTab;
    @BindView(R.id.vp_item)
    ViewPager vpItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        // The arguments Bundle is a precondition: it is read here with no null check.
        String title = getArguments().getString("title");
        String teacherId = getArguments().getString("teacherId");
        ArrayList<Fragment> list = new ArrayList<>();
        if(!TextUtils.isEmpty(title)){
            if(title.equals("教师详情")){
                String[] mTitles = new String[]{
                  "教师介绍", "担当课程"
                };
                // Each tab label is also passed as the page's title, which TeacherInfoFragment
                // uses to choose between its introduction rows and its course list.
                for (String title1 :mTitles){
                        list.add(TeacherInfoFragment.getInstance(title1,teacherId));
                    }
                MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),list,mTitles);
                vpItem.setAdapter(adapter);
                // The adapter is set first so the tab strip has pages and titles to build its tabs
                // from.
                tablayoutTab.setViewPager(vpItem);
            }
        }
    }
}
