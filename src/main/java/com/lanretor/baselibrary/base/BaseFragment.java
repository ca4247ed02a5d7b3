/*
 * A base Fragment that fixes the setup order: initBefore runs in onCreate, and onCreateView
 * inflates the layout, binds the fields, then calls initView and initData. Bindings are released
 * in onDestroyView, so bound fields are null between a view being destroyed and the next
 * onCreateView, while mContext is set from onAttach onward.
 */
package com.lanretor.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/************************************************************
 功能描述 : Fragment 基类：onCreate 里 initBefore()，onCreateView 里
 inflate(getLayoutId()) → 绑定控件 → initView() → initData()
 *************************************************************/
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set in onAttach, which runs before onCreate, so mContext is available in initBefore and
        // in every later hook.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped, and unbinder is set to null after use, so a repeated
        // onDestroyView does not call unbind again, which would throw.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** 在视图创建之前调用（onCreate） */
    protected void initBefore() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
