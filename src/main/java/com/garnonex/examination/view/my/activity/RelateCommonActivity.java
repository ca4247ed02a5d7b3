package com.garnonex.examination.view.my.activity;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;

/**
 * 关联账号，关联手机号 统一页面
 */

public class RelateCommonActivity extends BaseAct {
    /**
     * flags==1关联手机号
     * flags==2关联账号
     */
    int flags ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_relate_common;
    }

    @Override
    protected void initView() {
        super.initView();
        // The mode comes from the Intent's flags; values other than 1 or 2 leave the title unset.
        flags=getIntent().getFlags();
        setThisTitle();
    }

    private void setThisTitle() {
        if (flags==1){
            //关联手机号
            getTitleView().setText("关联手机号");
        }else if (flags==2){
            //关联账号
            getTitleView().setText("关联账号");
        }
    }
}
