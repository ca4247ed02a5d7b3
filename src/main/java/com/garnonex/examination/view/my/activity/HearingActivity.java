/*
 * Shows the listening screen: sets the title, shows a level label in the header starting at "N1",
 * and registers the activity as click listener on five rows. Tapping the label opens a drop-down
 * menu that openMenuPopWindow builds once and reuses. Choosing item 1 or 2 sets both the label (N1
 * or N2) and mlevels ("1" or "2"), then closes the menu.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.view.pop.MenuItemPopWindow;

public class HearingActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.hearing_tv_41)
    RelativeLayout hearing_tv_41;
    @BindView(R.id.hearing_tv_42)
    RelativeLayout hearing_tv_42;
    @BindView(R.id.hearing_tv_43)
    RelativeLayout hearing_tv_43;
    @BindView(R.id.hearing_tv_44)
    RelativeLayout hearing_tv_44;
    @BindView(R.id.hearing_tv_45)
    RelativeLayout hearing_tv_45;
    private MenuItemPopWindow mMenuItemPop;
    /**
     * Level code kept in step with the label, "1" for N1 and "2" for N2; it starts at "1" to match
     * the initial "N1".
     */
    private String mlevels="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hearing;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("听力");
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("N1");
        hearing_tv_41.setOnClickListener(this);
        hearing_tv_42.setOnClickListener(this);
        hearing_tv_43.setOnClickListener(this);
        hearing_tv_44.setOnClickListener(this);
        hearing_tv_45.setOnClickListener(this);
        getTvUserTestText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuPopWindow();
            }
        });
    }
    private void openMenuPopWindow() {
        // Built only on the first call; later taps show the same popup with the same listener.
        if (mMenuItemPop == null) {
            // 菜单项 1 (N1) 与 2 (N2)
            mMenuItemPop = MenuItemPopWindow.builder(this,
                    (byte) (1 | 2),
                    new MenuItemPopWindow.MenuItemListenr() {
                        @Override
                        public void onItem(byte itemId) {
                            // The menu was built from 1 | 2, which is 3; ids 1 and 2 update both
                            // label and mlevels, and any other id changes neither.
                            if (itemId == 1) {
                                getTvUserTestText().setText("N1");
                                mlevels = "1";
                            } else if (itemId == 2) {
                                getTvUserTestText().setText("N2");
                                mlevels = "2";
                            }
                            // Runs for every id, so the menu closes even when nothing changed.
                            mMenuItemPop.dismiss();
                        }
                    });
        }
        if (mMenuItemPop != null) {
            // Anchors the menu directly below the level label.
            mMenuItemPop.showAsDropDown(getTvUserTestText());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hearing_tv_41:
                break;
            case R.id.hearing_tv_42:
                break;
            case R.id.hearing_tv_43:
                break;
            case R.id.hearing_tv_44:
                break;
            case R.id.hearing_tv_45:
                break;
        }
    }
}
