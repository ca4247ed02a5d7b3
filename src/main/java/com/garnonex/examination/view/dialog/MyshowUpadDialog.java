/*
 * Dialog that shows a banner image, loaded by Glide from the bean's banner_img into a view that is
 * looked up only in onCreate.
 */
package com.garnonex.examination.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.MshowUpadBean;

//展示横幅图片的弹窗
public class MyshowUpadDialog extends AlertDialog implements View.OnClickListener {
    MshowUpadBean data;
    ImageView show_up_img;
    Context context;

    public MyshowUpadDialog(Context context, MshowUpadBean data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_upad_layout);
        setCancelable(false);
        // Coming after setCancelable(false), this call turns cancelling back on in the platform
        // Dialog, so both an outside tap and the back key close it.
        setCanceledOnTouchOutside(true);
        show_up_img = findViewById(R.id.show_up_img);
        Glide.with(context).load(data.getBanner_img()).into(show_up_img);
        show_up_img.setOnClickListener(this);
    }

    //获得对话框中控件
    public ImageView getBtnUpdate() {
        return show_up_img;
    }

    @Override
    public void onClick(View v) {
    }
}
