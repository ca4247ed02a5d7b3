/*
 * Drives a shared fragment view in which each getter either asks MyLoader for a dataset or
 * notifies the view directly, and the view receives a callback named for that dataset. The message
 * list is the only request whose reply reaches the view. That request is bracketed by onShow and
 * the subscriber's onFinish, and it passes the list from bean.getData(). The view field comes from
 * BasePresenter, so a view must be attached before any of these methods run.
 */
package com.garnonex.examination.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.impl.CommonFragmentView;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MsgBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.mvp.BasePresenter;

import java.util.List;

public class CommonFragmentPresenter extends BasePresenter<CommonFragmentView> {
    private MyLoader loader;

    /**
     * isShow is handed to MyLoader unchanged, and the loader decides what it toggles.
     */
    public CommonFragmentPresenter(FragmentActivity context, boolean isShow){
        loader=new MyLoader(context,isShow);
    }


    /**
     * No loader call is made here; the view is told of success straight away.
     */
    public void getMyDownloadData(){
        view.onDownloadSuccess();
    }

    public void getDownloadDetailData(){
        view.onDownloadDetailSuccess();
    }

    public void getCouponData(){
        loader.getCouponData();
        // onCouponSuccess runs as soon as the loader call returns, not from a subscriber, so it
        // does not wait for any reply.
        view.onCouponSuccess();

    }

    public void getMsgData(){
       view.onShow();
        loader.getMsgData().subscribe(new MySubscriber<BaseBean<List<MsgBean>>>() {
            @Override
            protected void onFinish() {
                // Pairs with the onShow call above; MySubscriber decides when onFinish is reached.
                view.onFinish();
            }

            @Override
            public void onSuccess(BaseBean<List<MsgBean>> bean) {
                view.onMsgSuccess(bean.getData());
            }
        });
    }

    public void delMsg(int mid){
        loader.deleteMsg(mid).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponseBean bean) {

            }
        });
    }

    public void getCataLogListData(){
        loader.getCataLogListData();
        // As with coupons, the view callback follows the loader call directly rather than coming
        // from a reply.
        view.onClassCatalogDetailSuccess();

    }
}
