/*
 * Message dialog whose text is set in onCreate. A message ending with the fixed one-working-day
 * processing suffix also shows the extra tv_zx_tos line, and it makes the close icon finish the
 * open CancellationActivity instead of only dismissing the dialog.
 */
package com.garnonex.examination.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.CancellationActivity;
import com.lanretor.baselibrary.utils.AppManager;

//提示信息弹窗
public class TostaDialog extends AlertDialog {
    String msg;
    Context context;

    public TostaDialog(Context context, String msg) {
        super(context);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tosta_layout);
        findViewById(R.id.iv_guan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msg.endsWith("我们会在1个工作日内处理")) {
                    // Finishes the CancellationActivity tracked by AppManager instead of calling
                    // dismiss; this suffix test repeats the one below, so both must change
                    // together.
                    AppManager.getAppManager().getActivity(CancellationActivity.class).finish();
                } else {
                    dismiss();
                }
            }
        });
        TextView makeSuc = findViewById(R.id.make_suc);
        TextView tvZxTos = findViewById(R.id.tv_zx_tos);
        if (msg.endsWith("我们会在1个工作日内处理")) {
            tvZxTos.setVisibility(View.VISIBLE);
        }
        makeSuc.setText(msg);
    }
}
