/*
 * A base class for loaders. baseSubscribe runs the request on the io scheduler, delivers results
 * on the main thread, and disposes the subscription when the given activity reaches ON_DESTROY.
 * Callers subscribe on the returned proxy rather than on the raw observable.
 */
package com.lanretor.baselibrary.http;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/************************************************************
 功能描述 : 请求加载基类：io 线程请求、主线程回调，随 activity 销毁自动取消
 *************************************************************/
public class ObjectLoader {

    protected <T> ObservableSubscribeProxy<T> baseSubscribe(Observable<T> observable, FragmentActivity activity) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<T>autoDisposable(
                        AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)));
    }
}
