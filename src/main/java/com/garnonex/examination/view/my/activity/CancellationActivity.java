/*
 * Lets the user ask for account deletion with one button: the click sends a feedback request
 * carrying a fixed deletion message. On success, a dialog says the request will be handled within
 * one working day. The back icon closes the screen.
 */
package com.garnonex.examination.view.my.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.dialog.TostaDialog;
import com.lanretor.baselibrary.http.BaseResponseBean;

/**
 * 申请注销账号界面
 */
public class CancellationActivity extends BaseAct {
    @BindView(R.id.tv_sq_zx)
    TextView tv_sq_zx;

    @Override
    protected void initView() {
        getTitleView().setText("日语考试题库");
        // The back icon just finishes the activity.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //申请准备注销
        tv_sq_zx.setOnClickListener(view -> {
            //注销账号
            Log.e(TAG, "onlambda");
            // Each tap sends a new request; nothing stops repeated taps.
            deluser();
        });
    }

    /**
     * Nothing is loaded when the screen opens; all work starts from the button.
     */
    @Override
    protected void initData() {

    }

    private void deluser() {
        // The cast requires mContext to be a FragmentActivity.
        MyLoader loader = new MyLoader((FragmentActivity) mContext);
        // The deletion request goes through the feedback endpoint with a fixed message text.
        loader.feedBack(1, "申请账号注销", "")
                .subscribe(new MySubscriber<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        TostaDialog dialog =new TostaDialog(mContext,"我们会在1个工作日内处理");
                        // A transparent window background leaves only the dialog's own layout
                        // visible.
                        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        dialog.show();
                    }

                    // There is no onError override, so failures get only MySubscriber's default
                    // handling and no dialog.
                    @Override
                    protected void onFinish() {

                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }
}
