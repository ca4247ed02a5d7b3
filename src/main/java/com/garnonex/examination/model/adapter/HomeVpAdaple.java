/*
 * ViewPager adapter that adds per-page titles from a list kept alongside the fragment list.
 */
package com.garnonex.examination.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 首页/留学页 ViewPager 适配器，标题为 List（TabLayout.setupWithViewPager 从这里读标题）
 */
public class HomeVpAdaple extends MyVpPagerStateAdapter {
    // 与 fragment 列表一样按引用保存
    private List<String> mTitleList;

    public HomeVpAdaple(FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitleList) {
        super(fm, mFragmentList);
        this.mTitleList = mTitleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list needs an entry for every page position, or this throws
        // IndexOutOfBoundsException.
        return mTitleList.get(position);
    }
}
