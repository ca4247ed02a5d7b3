package com.garnonex.examination.impl;

import com.garnonex.examination.model.bean.UserBean;
import com.lanretor.baselibrary.mvp.BaseView;

/**
 * View of the login screen, called back by LoginPresenter.
 */
public interface LoginView extends BaseView {

    /** Account or mobile login succeeded; the user data is already stored. */
    void loginSuccess();

    /** Third-party login succeeded; the user data is handed over unstored. */
    void threeLoginSuccess(UserBean data);
}
