/*
 * Shows a fixed booking-confirmation layout whose OK button simply dismisses the dialog. No
 * listener or text can be configured.
 */
package com.garnonex.examination.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garnonex.examination.R;

//免费试听预约成功弹窗
public class MakeDialog extends Dialog {

    public MakeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_dialog_layout);
        findViewById(R.id.btn_make_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is the only action, so the caller gets no callback.
                dismiss();
            }
        });
    }
}
