/*
 * Fragment backed by fragment_course_online whose initView only prepares a Bundle: it always puts
 * a fixed label under the title key, and it copies the adress argument in as well when the
 * fragment has arguments and that string is non-empty.
 */
package com.garnonex.examination.view.courseonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;

public class CourseOnlineFragment extends BaseFrag {

    @Override
    public void initView(View view) {
        getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("title", "选课中心");
        if (getArguments() != null) {
            String adress = getArguments().getString("adress");
            if (!TextUtils.isEmpty(adress)) {
                bundle.putString("adress", adress);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_online;
    }

    @Override
    public void initData() {

    }
}
