/*
 * Base activity that puts every page layout under a shared title bar, exposes the bar's views
 * through getters, reads login state through DbUserInfoUtils and owns one loading dialog per
 * activity. setContentView builds the view tree and binds the bar's views, so every getter needs
 * it to have run first; before that the fields are null. The first getter call makes the bar
 * visible, and pages that never call one keep it hidden. showLoading creates the dialog on demand,
 * and onDestroy dismisses it.
 */
package com.garnonex.examination.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonex.examination.R;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.MyProgressDialog;

/************************************************************
 功能描述 : 项目 Activity 基类：在 BaseActivity（mContext、AppManager、绑定控件、
 initView()/initData()）之上加公共标题栏、TAG、登录状态和加载圈。
 页面布局放在标题栏下面（layout_base_title）；标题栏默认隐藏，
 页面第一次取用标题栏控件时才显示，自带标题栏的页面不受影响。
 *************************************************************/
public abstract class BaseAct extends BaseActivity {

    /**
     * Runtime subclass name, so each page logs under its own class name rather than BaseAct's.
     */
    protected String TAG = getClass().getSimpleName();
    /** 登录状态显示开关：把右上角 tvUserLogo 另作他用的页面置为 false（基类不读它） */
    protected boolean loginStauteShow = true;

    private View allTopBar;
    private ImageView ivBack;
    private TextView tvTitle;
    private View btRight;
    private TextView tvUserTestText;
    private TextView tvUserLogo;
    private ImageView ivRight;
    /**
     * Set by the first getter call and never cleared, so later getter calls do not re-show a bar
     * that the page has since hidden.
     */
    private boolean titleBarShown;
    //加载圈
    private MyProgressDialog dialog;

    /** BaseActivity 以 getLayoutId() 调用：把页面布局放进带标题栏的外层布局 */
    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so this outer layout joins the window only through
        // super.setContentView below.
        View root = getLayoutInflater().inflate(R.layout.layout_base_title, null);
        // attachToRoot true puts the page layout inside fl_base_content, the frame under the title
        // bar, and lets that frame apply the page root's layout params.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) root.findViewById(R.id.fl_base_content), true);
        super.setContentView(root);
        // These lookups must come after super.setContentView, because before it the tree is not in
        // the window and findViewById returns null.
        allTopBar = findViewById(R.id.all_top);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        btRight = findViewById(R.id.bt_right);
        tvUserTestText = findViewById(R.id.tv_user_test_text);
        tvUserLogo = findViewById(R.id.tv_user_logo);
        ivRight = findViewById(R.id.iv_right_share);
        // 默认返回；页面可用 getIvBack().setOnClickListener 换掉
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    public boolean getIsLogin() {
        return DbUserInfoUtils.getInstance(mContext).getIsLogin();
    }

    //显示加载圈
    public void showLoading() {
        // Created on first use and then reused, so an activity holds at most one dialog.
        if (dialog == null) {
            dialog = new MyProgressDialog(this);
        }
        // Skips show when the dialog is already visible, so repeated calls from overlapping
        // requests do not stack.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    //停止加载圈
    public void stopLoading() {
        // The null check makes this a no-op when showLoading was never called.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, since a dialog still showing on a destroyed
        // activity leaks its window.
        stopLoading();
        super.onDestroy();
    }

    /** 第一次取用时显示标题栏，之后显隐交给页面（如播放页随控制栏隐藏 all_top） */
    private void showTitleBar() {
        if (!titleBarShown) {
            titleBarShown = true;
            allTopBar.setVisibility(View.VISIBLE);
        }
    }

    public View getAllTopBar() {
        showTitleBar();
        return allTopBar;
    }

    public ImageView getIvBack() {
        showTitleBar();
        return ivBack;
    }

    public TextView getTitleView() {
        showTitleBar();
        return tvTitle;
    }

    public View getBtRight() {
        showTitleBar();
        return btRight;
    }

    public TextView getTvUserTestText() {
        showTitleBar();
        return tvUserTestText;
    }

    public TextView getTvUserLogo() {
        showTitleBar();
        return tvUserLogo;
    }

    public ImageView getIvRight() {
        showTitleBar();
        return ivRight;
    }
}
