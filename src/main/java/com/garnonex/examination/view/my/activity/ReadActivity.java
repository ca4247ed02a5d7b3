/*
 * Screen titled 阅读 with five clickable rows and a level switch in the title bar. The title-bar
 * text starts at N1, and tapping it opens a drop-down MenuItemPopWindow. Choosing menu code 1 or 2
 * sets the text to N1 or N2 and stores "1" or "2" in mlevels.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.view.pop.MenuItemPopWindow;

/**
 * 实现读activity的逻辑
 */
public class ReadActivity extends BaseAct implements View.OnClickListener {
@BindView(R.id.read_tv_31)
RelativeLayout read_tv_31;
    @BindView(R.id.read_tv_32)
    RelativeLayout read_tv_32;
    @BindView(R.id.read_tv_33)
    RelativeLayout read_tv_33;
    @BindView(R.id.read_tv_34)
    RelativeLayout read_tv_34;
    @BindView(R.id.read_tv_35)
    RelativeLayout read_tv_35;
    private MenuItemPopWindow mMenuItemPop;
    /**
     * Level chosen in the menu, "1" or "2"; the initial "1" matches the N1 that initView shows.
     */
    private String mlevels="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("阅读");
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText("N1");
        read_tv_31.setOnClickListener(this);
        read_tv_32.setOnClickListener(this);
        read_tv_33.setOnClickListener(this);
        read_tv_34.setOnClickListener(this);
        read_tv_35.setOnClickListener(this);
        getTvUserTestText().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                openMenuPopWindow();

            }
        });

    }

    @Override
    public void onClick(View view) {

    }
    private void openMenuPopWindow() {

        //创建这个弹窗---对外界监听事件
        byte item = (byte) (1|2);
        // The popup is built on the first tap and reused afterwards, so its listener is attached
        // only once.
        if(mMenuItemPop==null)
        {
            mMenuItemPop = MenuItemPopWindow.builder(this, item, new MenuItemPopWindow.MenuItemListenr() {
                @Override
                public void onItem(byte MenuCode) {//MenuCode用于表示选中的菜单项
                    switch (MenuCode) {
                        case 1://点击第一个  选择N1
                            getTvUserTestText().setText("N1");
                            mlevels="1";
                            break;
                        case 2://点击第二个  选择N2
                            getTvUserTestText().setText("N2");
                            mlevels="2";
                            break;
                    }
                    // The popup is dismissed after any code, including codes the switch does not
                    // handle.
                    mMenuItemPop.dismiss();
                }

            });

        }

        if(mMenuItemPop!=null){
            // Shown as a drop-down anchored below the title-bar text.
            mMenuItemPop.showAsDropDown(getTvUserTestText());
        }

    }
}
