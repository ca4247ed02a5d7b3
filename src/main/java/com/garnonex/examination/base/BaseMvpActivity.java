/*
 * MVP activity base that creates and attaches the presenter before the layout exists and detaches
 * it when the activity is destroyed.
 */
package com.garnonex.examination.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanretor.baselibrary.mvp.BasePresenter;
import com.lanretor.baselibrary.mvp.BaseView;

/************************************************************
 功能描述 : MVP Activity 基类：加载布局之前 initBefore() 里创建 presenter 并关联本页面，
 onDestroy 时解除关联
 *************************************************************/
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseAct implements BaseView {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 先于 BaseActivity.onCreate（setContentView → initView → initData）
        initBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** 加载 layout 之前要做的事情 */
    public void initBefore(Bundle savedInstanceState) {
        // Runs before super.onCreate, so initPresenter must not touch views or mContext. A
        // subclass that overrides initBefore without calling super leaves presenter null, and
        // onDestroy then fails.
        presenter = initPresenter();
        presenter.addView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy, which has already dismissed the loading dialog in
        // BaseAct.
        presenter.dettachView();
    }

    public abstract P initPresenter();
}
