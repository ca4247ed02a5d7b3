/*
 * Runs a countdown on a TextView, showing the remaining time as minutes and seconds on each tick
 * and notifying an optional listener when it ends. Starting and cancelling come from Android's
 * CountDownTimer base class. The view is made unclickable on every tick, and onFinish only calls
 * the listener.
 */
package com.garnonex.examination.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

public class PeterTimeCountRefresh extends CountDownTimer {
    private TextView button;
    private long millisUntilFinished;
    private OnTimeListener onTimeListener;

    /**
     * @param millisInFuture    倒计时的时间
     * @param countDownInterval 间隔时间
     * @param button            出现倒计时的控件View
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //间隔时间触发
        this.millisUntilFinished = millisUntilFinished;
        //禁能样式
        button.setClickable(false);//防止重复点击触发事件
        // Shrinks the text to 11.5 so the time fits in the view while counting.
        button.setTextSize(11.50f);
        DecimalFormat df = new DecimalFormat("##.##");
         // Takes the seconds within the current minute. For 125000 ms, 125000 % 60000 = 5000 and
         // 5000 / 1000 = 5, while 125000 / 60000 = 2 minutes, so the view shows 2:05. Seconds
         // under 10 get a leading zero.
         Long second = millisUntilFinished % 60000 / 1000;
         if (second < 10){
            button.setText((int) Math.floor(millisUntilFinished/60000) + ":0" + df.format(second));
         }else {
             button.setText((int) Math.floor(millisUntilFinished/60000) + ":" + df.format(second));
        }
    }

    @Override
    public void onFinish() {
        //计时结束，通知监听
        if (onTimeListener != null) {
            // The listener is optional; without one the timer ends without any notification.
            onTimeListener.onFinish();
        }
    }

    /**
     * 当结束时的监听
     *
     * @param onTimeListener
     */
    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    public interface OnTimeListener {
        void onFinish();
    }
}
