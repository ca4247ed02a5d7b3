/*
 * Builds one settings-style row from an inflated layout: a left icon, a title, a right-hand detail
 * text and a right arrow icon. The constructors inflate nothing, so one of the init methods must
 * run first; until then every view field is null and the setters and getters would throw. The init
 * variants build on each other, each calling a simpler one and then adjusting visibility. Every
 * setter returns the view itself so calls can be chained. Click callbacks receive the clicked
 * child with the caller's int tag already stored on it.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnonex.examination.R;
import com.lanretor.edittext.DensityUtils;

public class OrderPayItemView extends RelativeLayout {


    private ImageView ivLeftIcon;
    private TextView tvDetailText;
    private TextView tvTextContent;
    private ImageView ivRightIcon;
    private RelativeLayout llRoot;


    public TextView getRightTextView() {
        return tvDetailText;
    }

    public TextView getTextContentView() {
        return tvTextContent;
    }

    public ImageView getIvLeftIconView() {
        return ivLeftIcon;
    }

    public ImageView getIvRightIconView() {
        return ivRightIcon;
    }

    /**
     * Only builds the empty RelativeLayout; call an init method before any other method.
     */
    public OrderPayItemView(Context context) {
        super(context);
    }

    public OrderPayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Inflates the row layout directly into this view, then caches the child views the other
     * methods act on.
     */
    public OrderPayItemView init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_item_order_pay, this, true);
        llRoot = (RelativeLayout) findViewById(R.id.ll_root);
        ivLeftIcon = (ImageView) findViewById(R.id.iv_item_pay);
        tvTextContent = (TextView) findViewById(R.id.tv_item_order_title);
        tvDetailText = (TextView) findViewById(R.id.tv_item_order_detail);
        ivRightIcon = (ImageView) findViewById(R.id.iv_item_order_right);
        return this;
    }

    /**
     * Title-only row: the right text is cleared and the left icon is hidden, while the arrow keeps
     * whatever visibility the layout gives it.
     */
    public OrderPayItemView init(String text) {
        init();
        setTextContent(text);
        setRightText("");
        showLeftIcon(false);
        return this;
    }

    /**
     * Icon row: sets the icon and title and makes the arrow visible.
     */
    public OrderPayItemView init(int resId, String text) {
        init();
        setLeftIcon(resId);
        setTextContent(text);
        showArrow(true);
        return this;
    }

    /**
     * The arrow flag is applied after init(resId, text), so it overrides the arrow that method
     * always shows.
     */
    public OrderPayItemView initMine(int resId, String text, String rightText, boolean showArrow) {
        init(resId, text);
        setRightText(rightText);
        showArrow(showArrow);
        return this;
    }

    /**
     * Icon row with the arrow hidden; the right text keeps the value from the layout.
     */
    public OrderPayItemView initItemWidthEdit(int resId, String text, String rightText) {
        init(resId, text);
        showArrow(false);
        return this;
    }

    public OrderPayItemView setLeftIcon(int res) {
        ivLeftIcon.setImageResource(res);
        return this;
    }

    public OrderPayItemView showLeftIcon(boolean show) {
        if (show) {
            ivLeftIcon.setVisibility(VISIBLE);
        } else {
            ivLeftIcon.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Sizes are given in dp and converted to pixels. The inflated icon already has layout params,
     * so they are edited in place and set again to trigger a new layout.
     */
    public OrderPayItemView setLeftIconSize(int dpW, int dpH) {
        ViewGroup.LayoutParams params = ivLeftIcon.getLayoutParams();
        params.width = DensityUtils.dp2px(getContext(), dpW);
        params.height = DensityUtils.dp2px(getContext(), dpH);
        ivLeftIcon.setLayoutParams(params);
        return this;
    }


    public OrderPayItemView setTextContent(String text) {
        tvTextContent.setText(text);
        return this;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through the resources before
     * use.
     */
    public OrderPayItemView setTextContentColor(int res) {
        tvTextContent.setTextColor(getResources().getColor(res));
        return this;
    }

    /**
     * TextView.setTextSize with a single argument treats the number as sp.
     */
    public OrderPayItemView setTextContentSize(int textSize) {
        tvTextContent.setTextSize(textSize);
        return this;
    }

    public OrderPayItemView setRightText(String text) {
        tvDetailText.setText(text);
        return this;
    }

    public OrderPayItemView setRightTextColor(int res) {
        tvDetailText.setTextColor(getResources().getColor(res));
        return this;
    }

    public OrderPayItemView setRightTextSize(int textSize) {
        tvDetailText.setTextSize(textSize);
        return this;
    }

    public OrderPayItemView showArrow(boolean show) {
        if (show) {
            ivRightIcon.setVisibility(VISIBLE);
        } else {
            ivRightIcon.setVisibility(GONE);
        }
        return this;
    }

    public OrderPayItemView setIvRightIcon(int resId) {
        ivRightIcon.setImageResource(resId);
        return this;
    }


    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    /**
     * The tag is written onto the root at click time, so the listener receives the root view and
     * can read the tag with getTag. A later call replaces both the listener and the tag.
     */
    public OrderPayItemView setOnRootClickListener(final OnRootClickListener onRootClickListener, final int tag) {
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llRoot.setTag(tag);
                onRootClickListener.onRootClick(llRoot);
            }
        });
        return this;
    }

    public interface OnRootClickListener {
        void onRootClick(View v);
    }

    /**
     * Works like setOnRootClickListener, but for taps on the right arrow icon, which is passed to
     * the listener with the tag set.
     */
    public OrderPayItemView setOnArrowClickListener(final OnArrowClickListener onArrowClickListener, final int tag) {
        ivRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRightIcon.setTag(tag);
                onArrowClickListener.onArrowClick(ivRightIcon);
            }
        });
        return this;
    }

    public interface OnArrowClickListener {
        void onArrowClick(View v);
    }
}
