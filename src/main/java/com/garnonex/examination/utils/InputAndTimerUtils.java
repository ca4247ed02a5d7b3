/*
 * Restyles the phone field, the get-code view and the code field after the phone text changes, and
 * clears any stored code. GetCodeUtils calls it at setup and from the phone field's watcher. The
 * shared country code and the countdown's started state decide whether the get-code view is
 * clickable.
 */
package com.garnonex.examination.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garnonex.examination.R;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;

public class InputAndTimerUtils {
    /**
     * 根据电话样式变化
     *
     * @param context
     * @param editText
     * @param mTvGetCode
     * @param s
     * @param start
     * @param countDownMSTimerUtils
     * @param count
     * @param etCode
     */
    public static void getTextChanged(Context context, EditText editText, TextView mTvGetCode,
                                      CharSequence s, int start, CountDownMSTimerUtils countDownMSTimerUtils,
                                      int count, EditText etCode) {
        // Fires only when the text is a single character that was just typed (count 1) under +86.
        // Any digit other than 1 marks the field with the error background and prompts; typing 5
        // into an empty field, for example, does this.
        if (!TextUtils.isEmpty(s) && s.length() == 1) {
            int i = Integer.parseInt(s.toString());
            if (Constants.COUNTRYNUMBER.equals("+86")) {
                if (i != 1 && count == 1) {
                    //手机号有误！错误背景
                    editText.setBackgroundResource(R.drawable.bg_get_code_error);
                    ToastUtils.ToastMessageCenter(context, "请输入有效手机号");
                }
            }
        }
        if (Constants.COUNTRYNUMBER.equals("+86")) {
            // Under +86 the view is enabled only at exactly 11 characters and only while the
            // countdown is not running. At 10 or 12 characters, or while the countdown runs, it is
            // disabled.
            if (s.length() == 11 && !countDownMSTimerUtils.isStart()) {
                mTvGetCode.setClickable(true);
                mTvGetCode.setBackgroundResource(R.drawable.input_bg_yes);
                mTvGetCode.setTextColor(Color.parseColor("#008df2"));//蓝色
            } else {
                mTvGetCode.setClickable(false);
                mTvGetCode.setBackgroundResource(R.drawable.btn_get_code_bg_no);
                mTvGetCode.setTextColor(Color.parseColor("#666666"));//灰色
            }
        } else {
            // Other country codes test start, the index where the edit began, instead of the
            // length. An edit at index 0 disables the view. A later edit enables it unless the
            // countdown is running, in which case the style is left unchanged.
            if (start == 0) {
                mTvGetCode.setClickable(false);
                mTvGetCode.setBackgroundResource(R.drawable.btn_get_code_bg_no);
                mTvGetCode.setTextColor(Color.parseColor("#666666"));//灰色
            } else if (!countDownMSTimerUtils.isStart()) {
                mTvGetCode.setClickable(true);
                mTvGetCode.setBackgroundResource(R.drawable.input_bg_yes);
                mTvGetCode.setTextColor(Color.parseColor("#008df2"));//蓝色
            }
        }
        if (s.length() == 0) {
            editText.setBackgroundResource(R.drawable.et_input_select);
        }

        // Runs on every call, so any number change empties the code field and CODE.
        etCode.setText("");
        GetCodeUtils.CODE = "";
        etCode.setBackgroundResource(R.drawable.et_input_select);

    }
}
