/*
 * Builds a wrap-content popup from the top-menu layout whose two entries are switched on by bits
 * of a menu-type mask. Each entry reports its own type constant to a listener when clicked. The
 * static builder only forwards to the constructor, and on dismiss the popup calls the inherited
 * showTransBackground with false.
 */
package com.garnonex.examination.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garnonex.examination.R;

public class MenuItemPopWindow extends StyleAlphaPopWindow {

    /**
     * Single-bit flags, so callers can OR them together; passing 0x03 wires both entries.
     */
    public static final byte MENU_TYPE_PERSION = 0x01;
    public static final byte MENU_TYPE_ADDED = 0x02;


    public interface MenuItemListenr {
        void onItem(byte menuType);
    }

    public static MenuItemPopWindow builder(Context mContext, byte menuType,
                                            MenuItemListenr lis) {
        MenuItemPopWindow shareDialog = new MenuItemPopWindow(mContext, menuType, lis);
        return shareDialog;
    }

    public MenuItemPopWindow(Context mContext, byte menuType, final MenuItemListenr lis) {
        super(LayoutInflater.from(mContext).inflate(R.layout.popwin_desc_top_menu_item, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.popmenu_bg));
        View view = getContentView().findViewById(R.id.tv_menu_person);
        // An entry whose bit is clear gets neither a visibility change nor a click listener; for
        // menuType 0x02 this test fails and only the added entry is wired.
        if ((menuType & MENU_TYPE_PERSION) != 0) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at click time, so a null listener leaves the entries
                    // clickable but silent.
                    if (lis != null) {
                        lis.onItem(MENU_TYPE_PERSION);
                    }
                }
            });
        }

        view = getContentView().findViewById(R.id.tv_menu_added);
        if ((menuType & MENU_TYPE_ADDED) != 0) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lis != null) {
                        lis.onItem(MENU_TYPE_ADDED);
                    }
                }
            });
        }

        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showTransBackground(false);
            }
        });
    }

}
