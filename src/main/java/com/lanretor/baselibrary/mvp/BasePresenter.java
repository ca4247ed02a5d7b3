/*
 * Holds one view reference for a presenter subclass: addView stores it and dettachView clears it,
 * so subclass code must check view for null after detaching.
 */
package com.lanretor.baselibrary.mvp;

/************************************************************
 功能描述 : Presenter 基类，持有视图直到 dettachView
 *************************************************************/
public class BasePresenter<V extends BaseView> {

    /** null after dettachView */
    protected V view;

    public void addView(V view) {
        this.view = view;
    }

    public void dettachView() {
        this.view = null;
    }
}
