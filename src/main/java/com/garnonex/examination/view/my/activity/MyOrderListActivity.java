/*
 * Loads the user's orders once through MyLoader and either shows an empty layout or fills the list
 * with a newly built adapter. Each row's badge, colors, icon and date text are chosen from the
 * order's prodtype, and then from its order_status when prodtype is not "5".
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MyOrderListBean;
import com.garnonex.examination.net.MyLoader;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class MyOrderListActivity extends BaseAct {
    @BindView(R.id.rv_order_list)
    RecyclerView rv_order_list;
    @BindView(R.id.ll_em)
    LinearLayout ll_em;

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的订单");
        // Only the layout manager is set here; the adapter is attached only after a non-empty
        // response.
        rv_order_list.setLayoutManager(new LinearLayoutManager(MyOrderListActivity.this));
    }

    @Override
    protected void initData() {
        super.initData();
        initOrder();
    }
    /**
     * The subscriber overrides only onSuccess and an empty onFinish, so errors are left to
     * SxlSubscriber.
     */
    private void initOrder() {
        MyLoader loader = new MyLoader(MyOrderListActivity.this);
        loader.myorders().subscribe(new SxlSubscriber<BaseBean<List<MyOrderListBean>>>() {

            @Override
            public void onSuccess(BaseBean<List<MyOrderListBean>> bean) {
                // With fewer than one order, only the empty layout is shown and no adapter is set.
                if (bean.getData().size()<1){
                    ll_em.setVisibility(View.VISIBLE);
                }else {
                    mOrderAdaple(bean.getData());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Each call builds a new adapter around the given list and replaces whatever rv_order_list
     * held.
     */
    private void mOrderAdaple(List<MyOrderListBean> orderList) {
        BaseRecyclerAdapter<MyOrderListBean> orderAdapter = new BaseRecyclerAdapter<MyOrderListBean>(mContext, orderList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.order_list_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, MyOrderListBean item) {
                TextView tv_prodtype_title = holder.getTextView(R.id.tv_prodtype_title);
                TextView tv_vipdate = holder.getTextView(R.id.tv_vipdate);
                TextView tv_paytime = holder.getTextView(R.id.tv_paytime);
                TextView tv_realmoney = holder.getTextView(R.id.tv_realmoney);
                ImageView iv_order_icon = holder.getImageView(R.id.iv_order_icon);
                TextView tv_order_is_guoqi = holder.getTextView(R.id.tv_order_is_guoqi);
                // Rows with prodtype "5" show vipdate unchanged and always get the open badge,
                // dark title and model icon, whatever their order_status.
                if (item.getProdtype().equals("5")){
                    tv_vipdate.setText(item.getVipdate());
                    tv_order_is_guoqi.setBackground(getResources().getDrawable(R.drawable.order_yes));
                    tv_order_is_guoqi.setText("已开通");
                    tv_prodtype_title.setTextColor(getResources().getColor(R.color.color_333));
                    iv_order_icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_theorder_model));
                }else {
                    // Example: prodtype "3" with order_status "0" shows the valid-until prefix
                    // plus the date, a grey title, the expired badge and the non-member icon.
                    // Order_status "1" gets the open badge instead.
                    tv_vipdate.setText("有效期至："+item.getVipdate());
                    if (item.getOrder_status().equals("1")){
                        //会员
                        tv_order_is_guoqi.setBackground(getResources().getDrawable(R.drawable.order_yes));
                        tv_order_is_guoqi.setText("已开通");
                        tv_prodtype_title.setTextColor(getResources().getColor(R.color.color_333));
                        iv_order_icon.setImageDrawable(getResources().getDrawable(R.mipmap.theorder_members));
                    }else {
                        //会员过期
                        tv_prodtype_title.setTextColor(getResources().getColor(R.color.color_999));
                        tv_order_is_guoqi.setBackground(getResources().getDrawable(R.drawable.order_guoqi));
                        tv_order_is_guoqi.setText("已过期");
                        iv_order_icon.setImageDrawable(getResources().getDrawable(R.mipmap.theorder_non_members));
                    }
                }
                // Title, pay time and amount are set the same way for every row, after the branch
                // above.
                tv_prodtype_title.setText(item.getProdtype_title());
                tv_paytime.setText("开通时间:"+item.getPaytime());
                tv_realmoney.setText("¥"+item.getRealmoney());
            }
        };
        rv_order_list.setAdapter(orderAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }
}
