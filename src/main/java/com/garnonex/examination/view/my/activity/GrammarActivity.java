/*
 * Shows the grammar screen: sets the title, shows a level label in the header starting at "N1",
 * and registers the activity as click listener on three rows. Tapping the label opens a drop-down
 * menu that openMenuPopWindow builds once and reuses. Choosing item 1 or 2 rewrites the label to
 * N1 or N2 and closes the menu.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.view.pop.MenuItemPopWindow;

public class GrammarActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.grammar_tv_21)
    RelativeLayout grammar_tv_21;
    @BindView(R.id.grammar_tv_22)
    RelativeLayout grammar_tv_22;
    @BindView(R.id.grammar_tv_23)
    RelativeLayout grammar_tv_23;
    /**
     * Created on the first tap of the label and kept for the life of the activity.
     */
    private MenuItemPopWindow mMenuItemPop;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_grammar;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("语法");
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("N1");
        grammar_tv_21.setOnClickListener(this);
        grammar_tv_22.setOnClickListener(this);
        grammar_tv_23.setOnClickListener(this);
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
                            // The menu was built from 1 | 2, which is 3; ids 1 and 2 set the
                            // label, and any other id leaves it as it is.
                            if (itemId == 1) {
                                getTvUserTestText().setText("N1");

                            } else if (itemId == 2) {
                                getTvUserTestText().setText("N2");

                            }
                            // Runs for every id, so the menu closes even when the label does not
                            // change.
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
            case R.id.grammar_tv_21:
                break;
            case R.id.grammar_tv_22:
                break;
            case R.id.grammar_tv_23:
                break;
        }
    }
}
