/*
 * Titled fragment adapter that passes its fragments and title array straight to
 * MyVpPagerStateAdapter.
 */
package com.garnonex.examination.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * 带标题的 ViewPager Fragment 适配器（给 SlidingTabLayout 用），与 MyVpPagerStateAdapter 相同
 */
public class MyPagerAdapter extends MyVpPagerStateAdapter {

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragments, String[] mTitles) {
        super(fm, mFragments, mTitles);
    }
}
