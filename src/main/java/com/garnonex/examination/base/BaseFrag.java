/*
 * Fragment base that runs initView(View) and then initData() once for each distinct root view
 * returned by BaseTestFragment.
 */
package com.garnonex.examination.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnonex.examination.view.home.fragment.BaseTestFragment;


/************************************************************
 功能描述 : 项目 Fragment 基类。BaseTestFragment 提供 context、TAG、getIsLogin()、加载圈，
 并且每个实例只 inflate、绑定一次根布局；这里在根布局第一次创建后调用
 initView(根布局) → initData()
 *************************************************************/
public abstract class BaseFrag extends BaseTestFragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // When the fragment comes back from the back stack, the parent returns the same cached
        // root, so this comparison skips the second initView/initData call on an already bound
        // view.
        if (view != rootView) {
            rootView = view;
            initView(view);
            initData();
        }
        return view;
    }

    /** BaseTestFragment 的无参钩子：本类改用 initView(View) */
    @Override
    public final void initView() {
    }

    protected abstract void initView(View view);
}
