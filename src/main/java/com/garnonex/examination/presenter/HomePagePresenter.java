/*
 * Fetches home-page data through HomePageLoader, hands the whole BaseBean to the attached view,
 * and then signals completion through onFinish. The two constructors differ only in whether an
 * isShow flag is passed on to the loader.
 */
package com.garnonex.examination.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.impl.HomePageView;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.HomeBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.mvp.BasePresenter;

public class HomePagePresenter extends BasePresenter<HomePageView> {
    private HomePageLoader loader;

    public HomePagePresenter(FragmentActivity context) {
        loader = new HomePageLoader(context);
    }

    public HomePagePresenter(FragmentActivity context, boolean isShow) {
        loader = new HomePageLoader(context, isShow);
    }

    public void getHomeData() {
        loader.getHomeData().subscribe(new MySubscriber<BaseBean<HomeBean>>() {
            @Override
            public void onSuccess(BaseBean<HomeBean> bean) {
                // The wrapper is passed intact, so the view reads the code and data itself.
                view.onSuccess(bean);
            }

            @Override
            protected void onFinish() {
                view.onFinish();
            }
        });
    }
}
