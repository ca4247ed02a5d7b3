/*
 * Turns each image span in parsed HTML into a tap target that opens the image full screen. The
 * work waits for the closing html tag, when the output already holds the image spans. Each image's
 * source is captured, and a tap shows it in a full-screen dialog through Glide, fitted to the
 * screen. Tapping the image closes the dialog.
 */
package com.garnonex.examination.view.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml 的标签处理：整段 html 解析完（html 结束标签）后，让题目里的图片可点击，
 * 点击后全屏查看大图，再点一下关闭。TextView 需要 LinkMovementMethod
 */
public class MyTagHandler implements Html.TagHandler {
    private Activity activity;

    public MyTagHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening || !"html".equalsIgnoreCase(tag)) {
            return;
        }
        // Existing image spans are kept; the clickable spans are added over them, so the image
        // still draws.
        ImageSpan[] images = output.getSpans(0, output.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            final String source = image.getSource();
            // The clickable span covers exactly the image's range. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // it from growing over text inserted at either edge.
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    showImage(source);
                }
            }, output.getSpanStart(image), output.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showImage(String source) {
        // Each tap builds a new dialog in a full-screen theme with no title bar.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Glide is tied to the activity, so the load follows that activity's lifecycle.
        Glide.with(activity).load(source).into(imageView);
        dialog.setContentView(imageView);
        dialog.show();
    }
}
