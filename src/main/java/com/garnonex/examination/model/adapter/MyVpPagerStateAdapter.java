/*
 * Supplies a ViewPager with fragments taken by index from a list the caller passes in, with
 * optional page titles from a parallel array. Returning POSITION_NONE makes every
 * notifyDataSetChanged rebuild all pages through getItem.
 */
package com.garnonex.examination.model.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyVpPagerStateAdapter extends FragmentStatePagerAdapter {
   /**
    * Stored by reference, not copied, so later edits the caller makes to this list show up after
    * notifyDataSetChanged.
    */
   private List<Fragment> mFragments;
    private String[] mTitles;

    public MyVpPagerStateAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
    public MyVpPagerStateAdapter(FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }
    public MyVpPagerStateAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles!=null) {
            // Titles are indexed in step with the fragments, so the array needs at least getCount
            // entries.
            return mTitles[position];
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
