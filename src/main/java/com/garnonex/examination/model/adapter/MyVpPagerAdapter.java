/*
 * Untitled fragment adapter that passes its fragment list straight to MyVpPagerStateAdapter.
 */
package com.garnonex.examination.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器（无标题），与 MyVpPagerStateAdapter 相同
 */
public class MyVpPagerAdapter extends MyVpPagerStateAdapter {

    public MyVpPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
    }
}
