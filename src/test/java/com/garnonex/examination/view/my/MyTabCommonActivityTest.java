package com.garnonex.examination.view.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.view.my.activity.MyTabCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old tab screen as the orphan "我的" grid opens it: E6 coupons (flags 3) and E8 orders (flags 1). */
@RunWith(RobolectricTestRunner.class)
public class MyTabCommonActivityTest {

    private static MyTabCommonActivity open(int flags) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTabCommonActivity.class).setFlags(flags);
        return Robolectric.buildActivity(MyTabCommonActivity.class, intent).setup().get();
    }

    @Test
    public void couponsHaveThreeKindsAndAFilter() {
        MyTabCommonActivity coupons = open(3);
        assertEquals("优惠卡券", ((TextView) coupons.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("全部", ((TextView) coupons.findViewById(R.id.tv_user_logo)).getText().toString());
        SlidingTabLayout tabs = coupons.findViewById(R.id.tablayout_order);
        assertEquals(3, tabs.getTabCount());
        assertEquals("打折券", tabs.getTitleView(2).getText().toString());
        assertEquals(3, ((ViewPager) coupons.findViewById(R.id.vp_item)).getAdapter().getCount());
    }

    @Test
    public void oldOrdersOpenOnAnEmptyPager() {
        MyTabCommonActivity orders = open(1);
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        // titles 待完成/已完成 are set but no pages are added, so no tabs show either
        assertEquals(0, ((SlidingTabLayout) orders.findViewById(R.id.tablayout_order)).getTabCount());
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.vp_item)).getAdapter().getCount());
    }
}
