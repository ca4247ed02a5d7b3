package com.garnonex.examination.impl;

import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.HomeBean;
import com.lanretor.baselibrary.mvp.BaseView;

/**
 * View of the home page, called back by HomePagePresenter.
 */
public interface HomePageView extends BaseView {

    /**
     * Gets the whole envelope, so code and msg stay readable.
     */
    void onSuccess(BaseBean<HomeBean> bean);
}
