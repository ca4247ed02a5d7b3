/*
 * Feedback form whose title and request type come from the launching intent's flags, with a live
 * character counter under the input. Submitting checks the input, adds the device brand and model,
 * and sends everything through MyLoader.feedBack. On success the form is cleared and the screen
 * closes. onDestroy dismisses the shared popup if it is still showing.
 */
package com.garnonex.examination.view.my.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.EquipmentUtil;
import com.garnonex.examination.utils.InputCheckUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.ToastUtils;

public class SuggestionActivity extends BaseAct {

    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.tv_show_num)
    TextView tvShowNum;


    /**
     * 反馈类型，7为纠错
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }


    @Override
    protected void initData() {
        super.initData();
        // The type comes from the intent's flags, not an extra, so callers pass it that way; 7
        // gives the title "纠错", any other value "意见反馈", and the same value is sent to the server.
        type = getIntent().getFlags();
        if (type == 7) {
            getTitleView().setText("纠错");
        } else {
            getTitleView().setText("意见反馈");
        }
        /**
         * 将输入字符串的长度显示出来
         */
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over a fixed 1000, e.g. 12 typed characters give
                // "12/1000"; nothing here stops input beyond 1000.
                tvShowNum.setText(s.length() + "/" + "1000");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 提交反馈
     */
    @OnClick(R.id.bt_contact_commit)
    void btn() {

        // A true result from checkInput ends submission here, before any request is made.
        if (new InputCheckUtils().checkInput(mContext, input, "请输入你的反馈")) {
            return;
        }
        // Builds a text such as "手机厂商：<brand> 手机型号:<model>" that goes with the feedback.
        String phone = "手机厂商：" + EquipmentUtil.getDeviceBrand() + " 手机型号:" + EquipmentUtil.getSystemModel();
        Log.e(TAG, phone);
        // The input is trimmed before sending, so leading and trailing spaces are not submitted.
        new MyLoader(this).feedBack(type, input.getText().toString().trim(), phone).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                SuggestionActivity.this.input.setText("");
                ToastUtils.ToastMessage(SuggestionActivity.this.mContext, "提交成功");
                SuggestionActivity.this.finish();
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a popup that still exists and is showing is dismissed when this screen is
        // destroyed.
        if (PopWindowUtils.getPopWindow() != null && PopWindowUtils.getPopWindow().isShowing()) {
            PopWindowUtils.dismissPopupWindow();
        }
    }
}
