/*
 * MVP fragment base: initBefore creates the presenter and attaches the fragment to it, and
 * onDestroy detaches it.
 */
package com.garnonex.examination.base;

import com.lanretor.baselibrary.mvp.BasePresenter;
import com.lanretor.baselibrary.mvp.BaseView;

/************************************************************
 功能描述 : MVP Fragment 基类（同 MvpFragment）：onCreate 的 initBefore() 里创建 presenter
 并关联本页面，onDestroy 时解除关联
 *************************************************************/
public abstract class BaseMvpFragmet<P extends BasePresenter> extends BaseFrag implements BaseView {

    public P prsenter;

    @Override
    protected void initBefore() {
        // The parent's setup runs before the presenter is created.
        super.initBefore();
        prsenter = initPresenter();
        prsenter.addView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        prsenter.dettachView();
    }

    public abstract P initPresenter();
}
