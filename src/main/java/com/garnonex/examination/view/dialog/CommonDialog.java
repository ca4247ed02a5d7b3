/*
 * Alert with two buttons, or one, whose texts are stored by chained setters and copied into the
 * views by refreshView. onCreate inflates the layout, finds the views, fills them and wires the
 * buttons. show() fills them again each time, so setters called between shows appear on the next
 * show(). Button taps only call the listener; the dialog stays open until the caller dismisses it.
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
 * 通用提示弹窗：标题、内容、确定/取消两个按钮（setSingle(true) 时只有确定）
 */
public class CommonDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private Button negtiveBn, positiveBn;
    private View columnLineView;
    private String message;
    private String title;
    private String positive, negtive;
    private boolean isSingle = false;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Taps outside do not close the dialog, so the user has to pick a button. The back key
        // still follows Dialog's default cancel behaviour.
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the buttons do nothing and the dialog stays up.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // 没有标题就不显示标题栏
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // An empty message leaves messageTv with whatever text it already holds.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
        // 单按钮时隐藏取消和中间的分隔线
        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            columnLineView.setVisibility(View.VISIBLE);
            negtiveBn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate the first time, and onCreate already refreshes. This second
        // pass picks up setter changes made after the dialog was created.
        refreshView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        positiveBn = (Button) findViewById(R.id.positive);
        negtiveBn = (Button) findViewById(R.id.negtive);
        columnLineView = findViewById(R.id.column_line);
    }

    public OnClickBottomListener onClickBottomListener;

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * This overloads Dialog.setTitle with a String parameter, so the text goes to the title
     * TextView, not the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * Only refreshView reads this flag, so a change takes effect at the next show().
     */
    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
}
