/*
 * Shows one fragment of a fixed list in a container at a time. The constructor switches to
 * startIndex at once. Each later switchTab hides every other added fragment, then shows the
 * target, or adds it the first time, so fragments are kept rather than recreated.
 */
package com.lanretor.baselibrary.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/************************************************************
 功能描述 : 在一个容器里切换一组 Fragment（首次切到时 add，之后 show/hide，同步提交）
 *************************************************************/
public class FragNavController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> fragments;

    /** savedInstanceState is not restored from; callers pass null */
    public FragNavController(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId,
                             List<Fragment> fragments, int startIndex) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        switchTab(startIndex);
    }

    public void switchTab(int index) {
        // An index outside the list throws IndexOutOfBoundsException before any transaction
        // begins.
        Fragment target = fragments.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(containerId, target);
        }
        // commitNow applies the change before returning, which keeps isAdded accurate for the next
        // call. Allowing state loss means a switch made after onSaveInstanceState may not survive
        // recreation.
        transaction.commitNowAllowingStateLoss();
    }
}
