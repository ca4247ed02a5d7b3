package com.garnonex.examination;

import android.app.Application;
import android.content.Context;

import com.lanretor.baselibrary.http.HttpManager;

/************************************************************
 功能描述 : 应用入口，保存全局 Context 并初始化网络请求
 *************************************************************/
public class App extends Application {

    /**
     * Application context, not an Activity one, so the static reference outlives no screen;
     * getContext() returns null before onCreate runs.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The API's base addresses are the string resources base_url / base_url_switch.
        HttpManager.init(context);
    }

    public static Context getContext() {
        return context;
    }
}
