package com.garnonex.examination.impl;

import com.garnonex.examination.model.bean.MsgBean;
import com.lanretor.baselibrary.mvp.BaseView;

import java.util.List;

/**
 * View of the shared CommonFragment screens, called back by CommonFragmentPresenter.
 */
public interface CommonFragmentView extends BaseView {

    /**
     * Only this callback carries data; the others report success alone.
     */
    void onMsgSuccess(List<MsgBean> data);

    void onDownloadSuccess();

    void onDownloadDetailSuccess();

    void onClassCatalogDetailSuccess();

    void onCouponSuccess();
}
