/*
 * Screen that only inflates activity_mtickling; everything else comes from BaseAct.
 */
package com.garnonex.examination.view.my.activity;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;

public class MticklingActivity extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mtickling;
    }
}
