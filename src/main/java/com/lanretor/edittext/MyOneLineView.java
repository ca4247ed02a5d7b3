/*
 * Builds a horizontal row by inflating its layout into itself and keeping handles to the left
 * icon, label, right text and arrow. initMine fills all four at once, and the getters expose the
 * right text and arrow for later changes. setOnRootClickListener makes the whole row clickable and
 * stores an int tag to tell rows apart.
 */
package com.lanretor.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonex.examination.R;

/**
 * 一行的条目: 左图标, 文字, 右侧文字, 右箭头
 */
public class MyOneLineView extends LinearLayout {

    private ImageView ivLeftIcon;
    private TextView tvTextContent;
    private TextView tvRightText;
    private ImageView ivRightIcon;

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is set in code after the superclass constructor has applied attributes, so any
        // padding given in XML is overwritten.
        int padding = DensityUtils.dp2px(context, 15);
        setPadding(padding, padding, padding, padding);
        // With attachToRoot set to true, the layout's views are added under this LinearLayout, so
        // the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_my_one_line_view, this, true);
        ivLeftIcon = findViewById(R.id.iv_one_line_icon);
        tvTextContent = findViewById(R.id.tv_one_line_text);
        tvRightText = findViewById(R.id.tv_one_line_right);
        ivRightIcon = findViewById(R.id.iv_one_line_arrow);
    }

    /**
     * @param iconRes   左侧图标
     * @param text      条目文字
     * @param rightText 右侧文字
     * @param showArrow 是否显示右箭头
     */
    public void initMine(int iconRes, String text, String rightText, boolean showArrow) {
        ivLeftIcon.setImageResource(iconRes);
        tvTextContent.setText(text);
        tvRightText.setText(rightText);
        ivRightIcon.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return tvRightText;
    }

    public ImageView getIvRightIconView() {
        return ivRightIcon;
    }

    /**
     * 整行点击; tag 存在本 view 上, 回调里用 view.getTag() 区分条目
     */
    public void setOnRootClickListener(final OnRootClickListener listener, int tag) {
        // The tag is stored as an Integer on this view, and the listener receives this same view,
        // so getTag returns that value.
        setTag(tag);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRootClick(v);
            }
        });
    }

    public interface OnRootClickListener {
        void onRootClick(View view);
    }
}
