/*
 * A base Activity that registers each instance with AppManager from onCreate until onDestroy. It
 * fixes the setup order for subclasses: layout, then field binding, then initView, then initData.
 * Bound fields can be used in initView because binding runs just before it.
 */
package com.lanretor.baselibrary.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanretor.baselibrary.utils.AppManager;

import butterknife.ButterKnife;

/************************************************************
 功能描述 : Activity 基类：setContentView(getLayoutId()) → 绑定控件 → initView() → initData()
 *************************************************************/
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before any hook runs, so subclasses can use it in initView and initData.
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before binding, because ButterKnife.bind looks its views up in
        // the content view.
        setContentView(getLayoutId());
        // 不在 onDestroy 里解绑：子类（如 ClassPlayerActivity）在 super.onDestroy() 之后还要用绑定的控件
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
