/*
 * Validates login form fields, showing a toast and returning true when an input fails and false
 * otherwise. Each check applies only to visible fields, so a hidden field never fails.
 * checkInputCode also sends the typed code together with GetCodeUtils.CODE to the server. It
 * reports that verdict later through the listener set by setOnClickListener, while its own return
 * value comes back at once.
 */
package com.garnonex.examination.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garnonex.examination.R;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

public class InputCheckUtils {

    /**
     * Receives the server verdict from checkInputCode. It may stay null, in which case the verdict
     * is dropped.
     */
    private OnClickListener mClickListener;

    /**
     * EditText检查输入
     */
    public boolean checkInput(Context context, EditText input, String msg) {
        String code = input.getText().toString().trim();
        // A true result means the check failed. A hidden field passes even when it is empty.
        if (TextUtils.isEmpty(code) && input.getVisibility() == View.VISIBLE) {
            //提示
            ToastUtils.ToastMessageCenter(context, msg);
            return true;
        }
        return false;
    }

    /**
     * EditText检查输入密码
     */
    public boolean checkInputPwd(Context context, EditText input) {
        String pwd = input.getText().toString().trim();
        // Length is counted after trim, so "  12345 " has 5 characters and fails as too short.
        if (input.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(pwd)) {
                //密码不能为空
                ToastUtils.ToastMessageCenter(context, "密码不能为空", Toast.LENGTH_SHORT);
                return true;
            } else if (pwd.length() < 6) {
                //密码至少六位
                ToastUtils.ToastMessageCenter(context, "密码至少六位", Toast.LENGTH_SHORT);
                return true;
            }
        }
        return false;
    }


    /**
     * 按纽点击事件
     *
     * @param listener
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * EditText验证码检查输入
     */
    public boolean checkInputCode(final Context mContext, final EditText editCode) {
        String code = editCode.getText().toString().trim();
        if (editCode.getVisibility() == View.VISIBLE) {
            // Only an empty code returns true. A non-empty code returns false right away while the
            // server call is still pending, so the return value does not say whether the code
            // matched.
            if (TextUtils.isEmpty(code)) {
                //提示
                ToastUtils.ToastMessageCenter(mContext, "验证码不能为空");
                //按钮不可点击
                return true;
            }else {
                MyLoader myLoader = new MyLoader((FragmentActivity) mContext);
                // Sends the stored code and the typed code. If a phone edit has cleared CODE, the
                // empty string is sent.
                myLoader.checkCode(GetCodeUtils.CODE,code)
                .subscribe(new MySubscriber<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean result) {
                        // Any status other than 1 counts as a wrong code: it shows a toast, sets
                        // the error background and passes false to the listener. Status 1 passes
                        // true.
                        if(result.getStatus() != 1) {
                            ToastUtils.ToastMessageCenter(mContext, "验证码错误");
                            editCode.setBackgroundResource(R.drawable.bg_get_code_error);
                            //按钮不可点击
                            if (mClickListener != null) {
                                mClickListener.onItemClick(false);
                            }
                        } else {
                            //按钮可点击
                            if (mClickListener != null) {
                                mClickListener.onItemClick(true);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

            }
        }
        return false;
    }

    /**
     * superEditText检查输入
     */
    public boolean checkInputPhone(Context context, SuperEditText input) {
        String code = input.getText().toString().trim();
        if (TextUtils.isEmpty(code) && input.getVisibility() == View.VISIBLE) {
            //提示
            ToastUtils.ToastMessageCenter(context, "手机号不能为空");
            return true;
        } else {
            // Under +86 a visible number must be exactly 11 characters after trim, while other
            // country codes accept any non-empty number. A hidden empty field reaches this branch
            // but fails the visibility test, so it still returns false.
            if (Constants.COUNTRYNUMBER.equals("+86")) {
                if (code.length() != 11 && input.getVisibility() == View.VISIBLE) {
                    //手机号有误！错误背景
                    ToastUtils.ToastMessageCenter(context, "手机号有误");
                    input.setBackgroundResource(R.drawable.bg_get_code_error);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 隐藏键盘
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) (view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            // toggleSoftInputFromWindow flips the soft keyboard's current state for the view's
            // window.
            imm.toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏/显示键盘
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With both flags 0, this flips the keyboard's state for whichever window currently
            // has focus.
            imm.toggleSoftInput(0, 0);
        }
    }

    /**
     * Called with true when the server accepted the code and false otherwise.
     */
    public interface OnClickListener {
        void onItemClick(boolean sta);
    }
}
