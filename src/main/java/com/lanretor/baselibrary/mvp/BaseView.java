package com.lanretor.baselibrary.mvp;

import com.lanretor.baselibrary.http.ExceptionHandle;

/**
 * @desc 自定义view基类
*/
public interface BaseView {

    //显示view
    void onShow();
    //结束view
    void onFinish();
    //加载失败，重试
    void onFial(ExceptionHandle.ResponeThrowable throwable);

}
