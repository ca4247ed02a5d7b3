/*
 * A CountDownTimer that drives one TextView in one of three modes chosen by tag: 0 is a
 * resend-code button, 1 is a formatted clock prefixed by endText, and 2 is whole seconds followed
 * by endText. onTick rewrites the text at each interval. onFinish restores or closes the view
 * according to the mode, calls the TimeIsFinsh listener, then cancels the timer. Setting
 * isFinshWithListener to false skips every finish-time change except resetting start and
 * cancelling.
 */
package com.garnonex.examination.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.garnonex.examination.R;

public class CountDownMSTimerUtils extends CountDownTimer {
    //计时完毕时的触发
    private String endText = "获取验证码";
    private Dialog mDialog;
    private Context mContext;
    /**
     * Picks the display mode; the three-argument constructor leaves it at 0, the resend-code mode.
     */
    private int tag = 0;
    private TextView mTextView;
    private TimeIsFinsh timeIsFinsh;
    private boolean isFinshWithListener = true;
    /**
     * Becomes true on the first tick and false again in onFinish.
     */
    private boolean start = false;//是否开始倒计时

    public void setIsFinshWithListener(boolean isFinshWithListener) {
        this.isFinshWithListener = isFinshWithListener;
    }

    public boolean isStart() {
        return start;
    }

    public CountDownMSTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    public CountDownMSTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String endText, int tag) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.endText = endText;
        this.tag = tag;
    }

    public void setTimeIsFinsh(TimeIsFinsh timeIsFinsh) {
        this.timeIsFinsh = timeIsFinsh;
    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        start = true;
        //验证码
        if (mTextView != null) {
            // Every endText except the skip label locks the view against taps while counting.
            if (!endText.equals("跳过")) {
                mTextView.setClickable(false);
            }
        }
        if (tag == 1) {
            StringBuffer cc = new StringBuffer();
            String mTime;
            if (!endText.equals("跳过")) {
                // Whole seconds are left for CompareDate to format; for example, 90500 ms gives
                // 90. The skip label uses getTimeFormat2 instead.
                mTime = CompareDate.getTimeFormat((int) millisUntilFinished / 1000, cc);
            } else {
                mTime = CompareDate.getTimeFormat2((int) millisUntilFinished / 1000);
            }
            if (mTextView != null) {
                mTextView.setText(endText + mTime);
                // With the payment prefix the view is re-enabled and restyled on every tick, which
                // overrides the lock set above.
                if (endText.equals("付款 ")) {
                    mTextView.setTextColor(Color.parseColor("#ffffff"));
                    mTextView.setClickable(true);
                    mTextView.setBackgroundResource(R.drawable.btn_apply_bg);
                }
            }

        } else if (tag == 2) {
            if (mTextView != null) {
                // Integer division means 4999 ms shows as 4 followed by endText.
                mTextView.setText(millisUntilFinished / 1000 + endText);
            }
        } else {
            //验证码
            if (mTextView != null) {
                mTextView.setBackgroundResource(R.drawable.btn_get_code_bg_no);
                mTextView.setTextColor(Color.parseColor("#666666"));
                // For example, 59800 ms left shows 59 in the resend label.
                mTextView.setText("重新发送( " + millisUntilFinished / 1000 + " )");
            }
        }

    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        start = false;
        //验证码
        if (mTextView != null && tag == 0 && isFinshWithListener) {
            mTextView.setText(endText);
            mTextView.setClickable(true);
            mTextView.setBackgroundResource(R.drawable.input_bg_yes);
            mTextView.setTextColor(Color.parseColor("#008df2"));
        }
        if (timeIsFinsh != null && isFinshWithListener) {
            timeIsFinsh.timeIsFinshListener();
        }

        // Tag 1 ends with a zero clock after the countdown prefix; with the payment prefix it
        // instead shows the order as expired and disables the view.
        if (tag == 1 && isFinshWithListener && mTextView != null) {
            if (endText.equals("倒计时:")) {
                mTextView.setText(endText + "00:00");
            } else if (endText.equals("付款 ")) {
                mTextView.setText("订单已失效");
                mTextView.setTextColor(Color.parseColor("#999999"));
                mTextView.setBackgroundResource(R.drawable.bg_ccc_c5);
                mTextView.setClickable(false);
            }

        }

        // Stops any further ticks from this timer.
        cancel();
    }



    public interface TimeIsFinsh {
        public void timeIsFinshListener();
    }
}
