/*
 * Base observer for request results: each emitted item goes to onSuccess, and onFinish runs on
 * either terminal event. An error is converted by ExceptionHandle and passed to onFail, then
 * reported to the user with a toast.
 */
package com.garnonex.examination.net;

import android.content.Context;

import com.garnonex.examination.App;
import com.garnonex.examination.utils.DataCleanManager;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

/************************************************************
 功能描述 : 请求返回结果处理
 *************************************************************/
public abstract class MySubscriber<T> extends DisposableObserver<T> {

    private Context context = App.getContext();

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        onFail(ExceptionHandle.handleException(e));
        onFinish();
        // Code 2 shows a re-login prompt, logs the user out and clears the cache. This happens
        // only after onFail and onFinish have already run.
        if (ExceptionHandle.handleException(e).code == 2) {
            ToastUtils.ToastMessage(context, "请重新登录!");
            LoginUtils.exitLogin(context);
            DataCleanManager.clearAllCache(context);
        } else {
            ToastUtils.ToastMessage(context, ExceptionHandle.handleException(e).message);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public void onFail(ExceptionHandle.ResponeThrowable responeThrowable) {
    }

    protected abstract void onFinish();
}
