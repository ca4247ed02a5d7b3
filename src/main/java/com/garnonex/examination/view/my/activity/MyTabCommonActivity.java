/*
 * Builds a tabbed screen whose content depends on the integer carried in the launching Intent's
 * flags. Mode 1 titles two order tabs, 2 builds collection tabs from CollectFragment, 3 builds
 * coupon tabs with a status filter in the top bar, and 4 builds stage-test tabs with a
 * course-switch popup. initData first fills titles and fragmentLists for the mode, then chooses
 * one of the two ViewPagers and an adapter, and finally links the SlidingTabLayout to that pager.
 * The coupon filter rebuilds fragmentLists and notifies myVpPagerAdapter, which only the second
 * step creates.
 */
package com.garnonex.examination.view.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyPagerAdapter;
import com.garnonex.examination.model.adapter.MyVpPagerStateAdapter;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.my.fragment.CollectFragment;
import com.garnonex.examination.view.my.fragment.CommonFragment;
import com.garnonex.examination.widget.CustomScrollViewPager;
import com.lanretor.baselibrary.utils.DensityHelper;

import java.util.ArrayList;
import java.util.List;

public class MyTabCommonActivity extends BaseAct {

    @BindView(R.id.tablayout_order)
    SlidingTabLayout tablyout_order;
    @BindView(R.id.vp_item)
    ViewPager vpOrder;
    @BindView(R.id.vp_collect)
    CustomScrollViewPager vpCollect;
    /**
     * Tab titles for the current mode, passed to the adapter and reused in mode 3 whenever the
     * filter rebuilds the fragments.
     */
    String titles[];
    /**
     * Pages for the active pager; the coupon filter clears and refills this list and then notifies
     * the adapter.
     */
    ArrayList<Fragment> fragmentLists = new ArrayList<>();
    /**
     * Index of the current coupon status filter; 0 is the first entry, matching the initial
     * top-bar label.
     */
    int selectPos = 0;
    private MyVpPagerStateAdapter myVpPagerAdapter;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The flags field is read as a screen mode, not as launch flags; values outside 2 to 5
        // fall into the final else branch below, which puts MyPagerAdapter on vpOrder.
        int intExtra = getIntent().getFlags();
        if (intExtra == 1) {
            getTitleView().setText("我的订单");
            titles = new String[]{"待完成", "已完成"};
        } else if (intExtra == 2) {
            getTitleView().setText("我的收藏");
            titles = new String[]{"课程", "活动"};
            for (String title : titles) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                CollectFragment fragment = new CollectFragment();
                fragment.setArguments(bundle);
                fragmentLists.add(fragment);
            }
        } else if (intExtra == 3) {
            // Mode 3 turns the top-bar text view into a dropdown labelled with the current status,
            // and each of the three coupon tabs gets a CommonFragment built from its tab title and
            // that status.
            loginStauteShow = false;
            getTvUserLogo().setVisibility(View.VISIBLE);
            getTitleView().setText("优惠卡券");

            getTvUserLogo().setVisibility(View.VISIBLE);
            getTvUserLogo().setText("全部");
            getTvUserLogo().setTextSize(15);
            // 5 dp is converted to pixels for the screen density to set the gap between the label
            // and its arrow.
            getTvUserLogo().setCompoundDrawablePadding((int) DensityHelper.dp2px(mContext, 5));
            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.mipmap.icon_coupon_share_gray_down), null);
            final List<String> list = new ArrayList<>();
            list.add("全    部");
            list.add("未使用");
            list.add("已使用");
            list.add("已过期");
            list.add("已赠送");
            titles = new String[]{"满减券", "立减券", "打折券"};
            for (String title : titles) {
                // selectPos is still 0 here, so every tab starts with the first status.
                Fragment fragment = CommonFragment.getInstance(title, list.get(selectPos));
                fragmentLists.add(fragment);
            }
            getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the status list under the top bar with the current index marked and
                    // flips the arrow up; the dismiss listener below turns it down again.
                    ListView listView = PopWindowUtils.showScreenPop(MyTabCommonActivity.this, getAllTopBar(), list, selectPos);
                    listView.setBackgroundColor(Color.parseColor("#f4f4f4"));
                    getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.icon_coupon_share_gray_up), null);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Picking the status already selected only closes the popup. A new
                            // pick, e.g. position 2, updates the label and replaces all three
                            // fragments with ones built for list.get(2).
                            if (selectPos != position) {
                                selectPos = position;
                                getTvUserLogo().setText(list.get(selectPos));
                                // Pager child views are removed from the layout before the
                                // fragment list is rebuilt and the adapter notified.
                                vpOrder.removeAllViewsInLayout();
                                fragmentLists.clear();
                                for (String title : titles) {
                                    Fragment fragment = CommonFragment.getInstance(title, list.get(selectPos));
                                    fragmentLists.add(fragment);
                                }
                                vpOrder.setOffscreenPageLimit(2);
                                myVpPagerAdapter.notifyDataSetChanged();
                            }
                            PopWindowUtils.dismissPopupWindow();
                        }
                    });
                    // Restores the down arrow however the popup closes, whether by an item click
                    // or otherwise.
                    PopWindowUtils.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getResources().getDrawable(R.mipmap.icon_coupon_share_gray_down), null);
                        }
                    });
                }
            });
        } else if (intExtra == 4) {
            // Mode 4 gives the top-bar action a blue label with no icon, and a tap opens the
            // course-selection popup.
            getTitleView().setText("阶段测试");
            getTvUserLogo().setVisibility(View.VISIBLE);
            getTvUserLogo().setText("切换课程");
            tablyout_order.setTextUnselectColor(Color.parseColor("#595959"));
            getTvUserLogo().setTextColor(Color.parseColor("#008df2"));
            getTvUserLogo().setTextSize(15);
            getTvUserLogo().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            titles = new String[]{"待测试", "测试中", "已测完"};
            for (String title : titles) {
            }
            getTvUserLogo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopWindowUtils.showPopTestSelectClass(MyTabCommonActivity.this);
                }
            });
        }

        // Mode 2 shows vpCollect and hides vpOrder; every other mode shows vpOrder and hides
        // vpCollect.
        if (intExtra == 2) {
            vpOrder.setVisibility(View.GONE);
            vpCollect.setVisibility(View.VISIBLE);
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentLists, titles);
            vpCollect.setAdapter(myPagerAdapter);
            tablyout_order.setViewPager(vpCollect);
        } else if (intExtra == 3 || intExtra == 4 || intExtra == 5) {
            vpOrder.setVisibility(View.VISIBLE);
            vpCollect.setVisibility(View.GONE);
            myVpPagerAdapter = new MyVpPagerStateAdapter(getSupportFragmentManager(), fragmentLists, titles);
            vpOrder.setAdapter(myVpPagerAdapter);
            vpOrder.setOffscreenPageLimit(2);
            tablyout_order.setViewPager(vpOrder);
        } else {
            vpOrder.setVisibility(View.VISIBLE);
            vpCollect.setVisibility(View.GONE);
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentLists, titles);
            vpOrder.setAdapter(myPagerAdapter);
            tablyout_order.setViewPager(vpOrder);

            // A "tag" extra equal to the completed-order label opens the second tab; a null or
            // empty tag leaves the first selected.
            String tag = getIntent().getStringExtra("tag");
            if (!TextUtils.isEmpty(tag) && tag.equals("完成订单")) {
                tablyout_order.setCurrentTab(1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
