/*
 * Subclass fragments get their layout inflated, their views bound with ButterKnife and a loading
 * dialog created, all once per instance, and after that initView is called once. The context saved
 * in onAttach is what the dialog is built with, so attach must come before the first onCreateView.
 * onDestroyView unbinds the views and dismisses the dialog, but the root view is kept so that a
 * later onCreateView only binds again.
 */
package com.garnonex.examination.view.home.fragment;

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

import com.garnonex.examination.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.utils.MyProgressDialog;

/**
 * @describe Fragment 的父类
 */
public abstract class BaseTestFragment extends Fragment {
    public Context context;
    /**
     * The name comes from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    private View mRootView;
    private Unbinder unBinder;
    //加载圈
    private MyProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBefore();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is the context the loading dialog is built with in onCreateView.
        this.context = context;
    }

    public boolean getIsLogin() {
        // The login state is read from the user-info store of the hosting activity.
        return DbUserInfoUtils.getInstance(getActivity()).getIsLogin();
    }

    //显示加载圈
    public void showLoading() {
        // dialog is only created in the first onCreateView, so this must not be called before
        // that.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * This hook runs from onCreate, before any view exists.
     */
    protected void initBefore() {
    }

    //停止加载圈
    public void stopLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated and initialised only once per fragment instance. Later
        // onCreateView calls reuse it, so initView runs only once; onDestroyView unbound it, so it
        // is bound again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            unBinder = ButterKnife.bind(this, mRootView);
            dialog = new MyProgressDialog(context);
            init();
        } else if (unBinder == null) {
            unBinder = ButterKnife.bind(this, mRootView);
        }

        // A reused root view may still be attached to its old container, and it has to be detached
        // before the fragment manager can add it again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    private void init() {
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped, and the field is set to null so that the next onCreateView
        // binds again.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }

        // The dialog is closed together with the view so that it does not stay on screen without
        // it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
