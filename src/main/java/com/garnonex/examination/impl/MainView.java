package com.garnonex.examination.impl;

import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MshowUpadBean;
import com.garnonex.examination.model.bean.VersionBean;
import com.lanretor.baselibrary.mvp.BaseView;

/**
 * View of the main screen, called back by MainPresenter.
 */
public interface MainView extends BaseView {

    /**
     * Both callbacks get the full BaseBean envelope, not just its data, so the code can still be
     * checked.
     */
    void onSuccessVersion(BaseBean<VersionBean> data);

    void onSuccessShowupad(BaseBean<MshowUpadBean> bean);
}
