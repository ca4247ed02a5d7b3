/*
 * Binds a presenter to the fragment: initBefore asks the subclass for one and registers the
 * fragment as its view, and onDestroy detaches it.
 */
package com.lanretor.baselibrary.mvp;

import com.lanretor.baselibrary.base.BaseFragment;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    public P prsenter;

    /**链接*/
    @Override
    protected void initBefore() {
        super.initBefore();
        prsenter = initPresenter();
        prsenter.addView(this);
    }

    /**销毁*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        prsenter.dettachView();
    }


    public abstract P initPresenter();

}
