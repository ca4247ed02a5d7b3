/*
 * Shows a title-less dialog with update notes and an update button. The caller handles the
 * button's clicks through getBtnUpdate.
 */
package com.lanretor.sunupdate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garnonex.examination.R;

/**
 * 版本更新提示框: 更新内容 + "立即更新" 按钮 (views exist once show() has run)
 */
public class UpdateDialog extends Dialog {

    private TextView tvUpdateMessage;
    private Button btnUpdate;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        tvUpdateMessage = findViewById(R.id.tv_update_message);
        btnUpdate = findViewById(R.id.btn_update);
    }

    public void setUpdateMessage(String message) {
        // Calling this before onCreate has run throws NullPointerException, because
        // tvUpdateMessage is still null.
        tvUpdateMessage.setText(message);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }
}
