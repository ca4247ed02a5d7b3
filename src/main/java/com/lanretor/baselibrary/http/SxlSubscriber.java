/*
 * An observer that sends each item to onSuccess and each error, after mapping it through
 * ExceptionHandle, to onFail. onFinish runs after either completion or an error, so loading state
 * can be reset in one place.
 */
package com.lanretor.baselibrary.http;

import io.reactivex.observers.DisposableObserver;

/************************************************************
 功能描述 : 请求返回结果处理（库内版本：错误只交给 onFail，不弹提示）
 *************************************************************/
public abstract class SxlSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // onFail runs before onFinish, so a failure handler still sees the loading state as it was
        // during the request.
        onFail(ExceptionHandle.handleException(e));
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public void onFail(ExceptionHandle.ResponeThrowable e) {
    }

    protected abstract void onFinish();
}
