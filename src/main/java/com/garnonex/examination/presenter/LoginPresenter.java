/*
 * Handles three login routes, all through MyLoader: third-party, account and password, and phone
 * with code. A reply with code 1 counts as success; any other code shows the server's msg as a
 * toast. Account and phone logins store the returned user through LoginUtils with a mode number
 * and the entered identifier before telling the view. Third-party login instead hands the UserBean
 * to the view without storing it. Only account login shows and hides a loading state on the view.
 */
package com.garnonex.examination.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.impl.LoginView;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.UserBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.mvp.BasePresenter;
import com.lanretor.baselibrary.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginView> {
    private MyLoader loader;
    /**
     * Held for the failure toasts and for storing the user on success.
     */
    private FragmentActivity activity;

    public LoginPresenter(FragmentActivity context) {
        activity=context;
        loader = new MyLoader(context);
    }

    public void threeLogin(String openid,String token, String unionid,String nickName,String pic,String type){
        loader.loginThree(openid, token,unionid,nickName,pic,type).subscribe(new MySubscriber<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                // Code 1 is the only success value; any other code shows the server message as a
                // toast.
                if (bean.getCode() == 1) {
                    view.threeLoginSuccess(bean.getData());
                }else {
                    ToastUtils.ToastMessage(activity,bean.getMsg());
                }
            }

            @Override
            protected void onFinish() {

            }
        });


    }

    public void login(String account, String pass,String openId,String unionId,String nickName,String type) {
        view.onShow();
        loader.accountLogin(account, pass,openId,unionId,nickName,type).subscribe(new MySubscriber<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                if (bean.getCode() == 1) {
                    UserBean data=bean.getData();
                    // Mode 2 marks an account login, with the typed account saved as the
                    // identifier. The user is saved before loginSuccess fires, so whatever the
                    // view does next sees the new login state.
                    LoginUtils.setUserData(activity,data,2,account);
                    view.loginSuccess();
                }else {
                    ToastUtils.ToastMessage(activity,bean.getMsg());
                }
            }

            @Override
            protected void onFinish() {
                view.onFinish();
            }
        });
    }

    public void loginMobile(String phone, String code,String openId,String unionId,String nickName) {
        loader.loginMobile(phone,code,openId,unionId,nickName).subscribe(new MySubscriber<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                if (bean.getCode() == 1) {
                    UserBean data=bean.getData();
                    // Same flow as account login, but with mode 1 and the phone number as the
                    // stored identifier.
                    LoginUtils.setUserData(activity,data,1,phone);
                    view.loginSuccess();
                }else {
                    ToastUtils.ToastMessage(activity,bean.getMsg());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
