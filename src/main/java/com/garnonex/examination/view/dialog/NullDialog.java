/*
 * Single-button alert built like CommonDialog. Chained setters store the title, message and button
 * text, and refreshView copies them into the views from onCreate and again on every show(). The
 * button only calls onPositiveClick, so the caller has to dismiss the dialog itself.
 */
package com.garnonex.examination.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnonex.examination.R;

/**
 * 只有一个确定按钮的提示弹窗（未做题提示、预约成功）
 */
public class NullDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private Button positiveBn;
    private String message;
    private String title;
    private String positive;

    public NullDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.null_dialog_layout);
        // Outside taps are ignored, leaving the button (or back) as the way out.
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        positiveBn = (Button) findViewById(R.id.positive);
        refreshView();
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // An empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
    }

    @Override
    public void show() {
        super.show();
        // The first super.show() creates the views through onCreate. This refresh applies setter
        // calls made after creation.
        refreshView();
    }

    public OnClickBottomListener onClickBottomListener;

    public NullDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    public NullDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A String overload of Dialog.setTitle that fills the title TextView; an empty title hides it.
     */
    public NullDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NullDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /** 与 CommonDialog 同样的链式调用；本弹窗本来就只有一个按钮 */
    public NullDialog setSingle(boolean single) {
        // Returns this unchanged, whatever single is.
        return this;
    }
}
