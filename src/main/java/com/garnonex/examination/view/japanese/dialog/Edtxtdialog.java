/*
 * Backs an editable-text dialog that fills the screen width, with a commit control and a back
 * control whose clicks go to one optional listener. Text passed to setMessage is held in a field
 * and copied into the edit box when the dialog is created and again on every show, and getMessage
 * reads whatever the box holds now. onCreate must call initView before refreshView and initEvent,
 * because both use the views that initView finds.
 */
package com.garnonex.examination.view.japanese.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnonex.examination.R;

public class Edtxtdialog extends Dialog {
    private TextView tv_commit;
    private RelativeLayout rl_back;
    private EditText ed_text;
    /**
     * Text waiting to be placed in the edit box; while it is null the box keeps whatever it
     * already shows.
     */
    private String content;


    public Edtxtdialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.japan_dialog_layout);
        // Only the two controls bound in initEvent report a choice, because a touch outside does
        // not cancel the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click does nothing, and the dialog never dismisses
                    // itself, so the listener must do that.
                    if (onClickBottomListener != null) {
                        onClickBottomListener.onPositiveClick();
                    }
                }
            });

            rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBottomListener!=null){
                        onClickBottomListener.onNegtiveClick();
                    }
                }
            });
    }

    /**
     * Runs from onCreate and again from show, so a setMessage call made after the first show still
     * reaches the box the next time the dialog is shown.
     */
    private void refreshView() {
        //刷新显示
        if(content != null)ed_text.setText(content);
    }


    @Override
    public void show() {
        // On the first show, super.show creates the dialog and so runs onCreate, which means
        // ed_text is bound before refreshView uses it.
        super.show();
        refreshView();
    }

    private void initView() {
        tv_commit = findViewById(R.id.tv_commit);
        rl_back = findViewById(R.id.rl_back);
        ed_text = findViewById(R.id.ed_text);
        Window dialogWindow = getWindow();
        // Zero decor padding plus a MATCH_PARENT width lets the dialog span the whole screen
        // width, and its height follows the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    public OnClickBottomListener onClickBottomListener;

    /**
     * Returns this, so it can be chained with setMessage before show.
     */
    public Edtxtdialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * ed_text is only assigned in onCreate, so the dialog must have been shown at least once
     * before this is called.
     */
    public String getMessage() {
        return ed_text.getText().toString();
    }
    public Edtxtdialog setMessage(String content) {
        this.content = content;
        return this;
    }

    public interface OnClickBottomListener{
        void onPositiveClick();
        void onNegtiveClick();
    }
}
