/*
 * Shows six tappable rows under a fixed title, with a level label in the title bar that starts at
 * N1. Tapping the label opens a dropdown menu that is built on first use and reused after that.
 * Picking item 1 or 2 sets the label to N1 or N2, hides or shows the second and third rows, and
 * records the level in mlevels.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.view.pop.MenuItemPopWindow;

public class TypeTextActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.type_tv_11)
    RelativeLayout type_tv_11;
    @BindView(R.id.type_tv_12)
    RelativeLayout type_tv_12;
    @BindView(R.id.type_tv_13)
    RelativeLayout type_tv_13;
    @BindView(R.id.type_tv_14)
    RelativeLayout type_tv_14;
    @BindView(R.id.type_tv_15)
    RelativeLayout type_tv_15;
    @BindView(R.id.type_tv_16)
    RelativeLayout type_tv_16;
    private MenuItemPopWindow mMenuItemPop;
    /**
     * Holds "1" or "2" to match the label text; it starts at "1" to go with the initial N1 label.
     */
    private String mlevels = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_text;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("文字-词汇");
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("N1");
        type_tv_11.setOnClickListener(this);
        type_tv_12.setOnClickListener(this);
        type_tv_13.setOnClickListener(this);
        type_tv_14.setOnClickListener(this);
        type_tv_15.setOnClickListener(this);
        type_tv_16.setOnClickListener(this);
        getTvUserTestText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuPopWindow();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 打开弹窗
     */
    private void openMenuPopWindow() {
        // Built lazily once; later taps reuse the same popup and its listener.
        if (mMenuItemPop == null) {
            mMenuItemPop = MenuItemPopWindow.builder(this, (byte) (1 | 2), new MenuItemPopWindow.MenuItemListenr() {
                @Override
                public void onItem(byte type) {
                    // Item 1 hides rows 12 and 13, and item 2 shows them again; any other type
                    // only dismisses the popup.
                    switch (type) {
                        case 1:
                            getTvUserTestText().setText("N1");
                            type_tv_12.setVisibility(View.GONE);
                            type_tv_13.setVisibility(View.GONE);
                            mlevels = "1";
                            break;
                        case 2:
                            getTvUserTestText().setText("N2");
                            type_tv_12.setVisibility(View.VISIBLE);
                            type_tv_13.setVisibility(View.VISIBLE);
                            mlevels = "2";
                            break;
                    }
                    mMenuItemPop.dismiss();
                }

            });
        }
        if (mMenuItemPop != null) {
            // Anchors the popup below the level label.
            mMenuItemPop.showAsDropDown(getTvUserTestText());
        }
    }
}
