/*
 * Shows a message detail screen that only sets its title and layout and loads no data.
 */
package com.garnonex.examination.view.my.activity;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;

public class MyMsgDetailActivity extends BaseAct {


    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的消息");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg_detail;
    }
}
