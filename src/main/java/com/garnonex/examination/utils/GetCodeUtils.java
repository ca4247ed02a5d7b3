/*
 * Wires a phone-number field, a code field and a get-code TextView into a verification-code flow,
 * and sends the code request. setCodeAndPhone builds a countdown on the get-code view and attaches
 * listeners. Tapping the view calls getCode with the trimmed phone number, edits to the phone
 * field go to InputAndTimerUtils.getTextChanged, and edits to the code field reset its background.
 * getCode checks the number, signs the request and, when the request succeeds, stores the returned
 * data in CODE and starts the countdown. CODE is static and shared: InputAndTimerUtils clears it
 * and InputCheckUtils reads it.
 */
package com.garnonex.examination.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;

public class GetCodeUtils {
    /**
     * Holds the data returned by the last successful code request. It is emptied when the screen
     * is set up and on each phone-number edit, so it only matches the number currently typed.
     */
    public static String CODE = "";
    /**
     * 获取验证码
     *
     * @param context
     * @param code
     * @param countDownMSTimerUtils
     */
    public static void getCode(final Context context, String code, final CountDownMSTimerUtils countDownMSTimerUtils) {
        countDownMSTimerUtils.isStart();//判断是否计时完毕
        // An empty number stops with a prompt. Under the +86 country code, any length other than
        // 11 also stops, so a 10-digit entry is rejected. Other country codes skip the length
        // check.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.ToastMessageCenter(context, "请输入手机号！");
            return;
        } else {
            if (Constants.COUNTRYNUMBER.equals("+86")) {
                if (code.length() != 11) {
                    ToastUtils.ToastMessageCenter(context, "手机号有误！");
                    return;
                }
            }
        }
        // Past this point the number is accepted. The sign is built from the number and the same
        // timestamp that is sent with the request, so both must come from this one timestamp
        // value.
        ToastUtils.ToastMessageCenter(context, "验证码发送中...");
        //生成时间戳
        long timestamp = MD5Utils.getTimestamp();
        // 此处为自定义的业务拼接规则
        String param = code + "YOUR_SIGN_KEY" + timestamp;
        //使用MD5加密
        String sign = MD5Utils.getMd5Value(param);
        // The context is cast to FragmentActivity, so getCode must be called with an activity of
        // that type or the cast throws ClassCastException.
        MyLoader myLoader = new MyLoader((FragmentActivity) context);
        myLoader.getCode(code, Constants.COUNTRYNUMBER, sign, timestamp + "")
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> result) {
                        // Only a successful response reaches here. On failure the countdown is not
                        // started and CODE keeps its previous value.
                        CODE = result.getData();
                        countDownMSTimerUtils.start();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * 设置倒计时与手机号的样式等
     *
     * @param etCode
     * @param editText
     * @param mContext
     * @param mTvGetCode
     */
    public static CountDownMSTimerUtils setCodeAndPhone(final EditText etCode, final EditText editText,
                                                        final Context mContext, TextView mTvGetCode) {
        // Runs 60000 ms in total with a tick every 1000 ms. This one timer object is shared by the
        // click handler and the phone watcher, so both see the same started state. The call right
        // after styles the get-code view for whatever number is already in the field, passing
        // start 0 and count 0.
        final CountDownMSTimerUtils countDownMSTimerUtils = new CountDownMSTimerUtils(mTvGetCode, 60000, 1000);
        //初始化时
        InputAndTimerUtils.getTextChanged(mContext, editText, mTvGetCode, editText.getText(), 0, countDownMSTimerUtils, 0, etCode);
        CODE = "";
        //设置获取验证码点击事件
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time, not at setup, so later edits are the ones sent.
                String code = editText.getText().toString().trim();
                getCode(mContext, code, countDownMSTimerUtils);
            }
        });
        //验证码自身设置
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the code field restores the normal background, undoing the error
                // background that checkInputCode sets.
                etCode.setBackgroundResource(R.drawable.et_input_select);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //电话号码自身输入变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every change to the phone text, including deletions, restyles the get-code view and
            // wipes the code field and CODE. A code fetched for an old number is therefore
            // discarded.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //表示焦点在电话处的设置
                InputAndTimerUtils.getTextChanged(mContext, editText, mTvGetCode, s, start, countDownMSTimerUtils, count, etCode);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returned so the caller holds the same countdown that the listeners use.
        return countDownMSTimerUtils;
    }
}
