/*
 * Loads app-version info and a pop-up advert through HomePageLoader and forwards each non-null
 * reply to the view. The two requests are independent, and each logs its start at error level.
 * Neither one shows or hides a loading state on the view.
 */
package com.garnonex.examination.presenter;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.impl.MainView;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MshowUpadBean;
import com.garnonex.examination.model.bean.VersionBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.mvp.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    private HomePageLoader loader;

    public MainPresenter(FragmentActivity context) {
        loader = new HomePageLoader(context);
    }

    public MainPresenter(FragmentActivity context, boolean isShow) {
        loader = new HomePageLoader(context, isShow);
    }

    public void getVersion() {
        Log.e("MainPresenter","获取版本信息");
        loader.getVerson().subscribe(new MySubscriber<BaseBean<VersionBean>>() {
            @Override
            public void onSuccess(BaseBean<VersionBean> bean) {


                // A null bean is dropped without telling the view; otherwise the full wrapper,
                // including its code, is passed on.
                if (bean!=null) {
                    view.onSuccessVersion(bean);
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    public void showUpad() {
        Log.e("MainPresenter","showUpad 弹窗广告");
        loader.showUpad().subscribe(new MySubscriber<BaseBean<MshowUpadBean>>() {
            @Override
            public void onSuccess(BaseBean<MshowUpadBean> bean) {
               // Prints the bean through string concatenation, so the output is whatever
               // BaseBean's toString gives.
               Log.e("MainPresenter","showUpad 弹窗广告 data：：：" +bean);


                // Same null rule as the version request.
                if (bean!=null) {
                    view.onSuccessShowupad(bean);
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
