/*
 * Lists the user's cards in a RecyclerView. initView installs an adapter with no items, and
 * initData fetches the cards through MyLoader and appends them on success. bindData turns
 * card_type into a tag label and card_status into a status badge. It also hides the claim button,
 * so rows are display-only.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.myCardBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

/************************************************************
 功能描述 : 我的卡券：列出用户的卡券（Card/myCard），行样式同优惠卡券列表
 *************************************************************/
public class MeCardActivity extends BaseAct {
    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    private BaseRecyclerAdapter<myCardBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_card;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的卡券");
        rv_card_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, and rows appear only after addAll in initData.
        adapter = new BaseRecyclerAdapter<myCardBean>(mContext, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, myCardBean item) {
                holder.setText(R.id.tv_coupon_price, item.getCard_facevalue());
                // Types "1", "2" and "3" each set a tag label. Any other value, including null,
                // sets no tag text.
                if ("1".equals(item.getCard_type())) {
                    holder.setText(R.id.tv_coupon_tag, "满减券");
                } else if ("2".equals(item.getCard_type())) {
                    holder.setText(R.id.tv_coupon_tag, "立减券");
                } else if ("3".equals(item.getCard_type())) {
                    holder.setText(R.id.tv_coupon_tag, "打折");
                }
                holder.setText(R.id.tv_use, item.getCard_title());
                holder.setText(R.id.tv_end, item.getCard_validity());
                holder.setText(R.id.tv_use_detail_bottom, item.getCard_scope());
                // 这里只展示，不领取也不使用
                holder.getTextView(R.id.tv_now_get_coupon).setVisibility(View.GONE);
                ImageView ivView = holder.getImageView(R.id.iv_get_old);
                // Status "0" hides the badge and "1" shows the expired icon. Every other value
                // shows the used icon: for example, "2" or null gives icon_yishiyon, because both
                // equals checks are false.
                if ("0".equals(item.getCard_status())) {
                    ivView.setVisibility(View.GONE);
                } else {
                    ivView.setImageResource("1".equals(item.getCard_status())
                            ? R.mipmap.icon_yiguoqi : R.mipmap.icon_yishiyon);
                    // Visibility is set in both branches because rows are reused, and a hidden
                    // badge would otherwise stay hidden.
                    ivView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_coupon_youhui;
            }
        };
        rv_card_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        new MyLoader(this).myCard().subscribe(new MySubscriber<BaseBean<List<myCardBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<myCardBean>> bean) {
                // A null or empty list produces a toast instead of rows, and the list stays empty.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    adapter.addAll(bean.getData());
                } else {
                    ToastUtils.ToastMessage(mContext, "暂无卡券哦");
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
