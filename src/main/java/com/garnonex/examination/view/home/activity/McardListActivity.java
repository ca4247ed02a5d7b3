/*
 * Lists the user's coupon cards in a RecyclerView, with an empty-state panel whose button opens
 * CouponActivity. initView builds the adapter, whose row binding maps card status and type codes
 * to icons, labels and a "use" button. The list is fetched through HomePageLoader from initData
 * and again from every onResume, so returning to the screen refreshes it. A non-empty result
 * replaces the adapter contents via setData; an empty or null result only shows the empty panel.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.CardListsBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class McardListActivity extends BaseAct {
    @BindView(R.id.rv_coupon_mcardlist)
    RecyclerView rv_coupon_mcardlist;
    private BaseRecyclerAdapter<CardListsBean> adapter;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.btn_empty)
    Button btn_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcard_list;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("优惠卡券");
        tv_empty.setText("暂无卡券哦");
        btn_empty.setText("领取卡券");
        // Starts hidden; only an empty or null fetch result shows it.
        layout_empty.setVisibility(View.GONE);
        rv_coupon_mcardlist.setLayoutManager(new LinearLayoutManager(mContext));
        btn_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext,CouponActivity.class);
            }
        });
        // Created with a null list; rows come only from setData after a successful fetch.
        adapter = new BaseRecyclerAdapter<CardListsBean>(mContext, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final CardListsBean item) {
                TextView tv_coupon_price = holder.getTextView(R.id.tv_coupon_price);
                TextView tv_coupon_tag = holder.getTextView(R.id.tv_coupon_tag);
                TextView tv_use = holder.getTextView(R.id.tv_use);
                TextView tv_end = holder.getTextView(R.id.tv_end);
                TextView tv_use_detail_bottom = holder.getTextView(R.id.tv_use_detail_bottom);
                final TextView tv_now_get_coupon = holder.getTextView(R.id.tv_now_get_coupon);
                ImageView ivView = holder.getImageView(R.id.iv_get_old);
                // card_status "0" is usable, "1" shows the icon_yiguoqi image and any other value
                // shows icon_yishiyon; only "0" leaves the action button visible.
                if (item.getCard_status().equals("0")){
                    // The usable branch resets the visibility of the button and the icon, since a
                    // recycled row may have hidden the button and shown the icon earlier.
                    tv_now_get_coupon.setText("去使用");
                    tv_now_get_coupon.setVisibility(View.VISIBLE);
                    Drawable top = McardListActivity.this.getResources().getDrawable(R.mipmap.icon_get_old);
                    ivView.setImageDrawable(top);
                    ivView.setVisibility(View.GONE);
                } else if (item.getCard_status().equals("1")){
                    tv_now_get_coupon.setVisibility(View.GONE);
                    Drawable top = McardListActivity.this.getResources().getDrawable(R.mipmap.icon_yiguoqi);
                    ivView.setImageDrawable(top);
                    ivView.setVisibility(View.VISIBLE);
                }else {
                    tv_now_get_coupon.setVisibility(View.GONE);
                    Drawable top = McardListActivity.this.getResources().getDrawable(R.mipmap.icon_yishiyon);
                    ivView.setImageDrawable(top);
                    ivView.setVisibility(View.VISIBLE);
                }
                tv_coupon_price.setText(item.getCard_facevalue());
                // card_type "1", "2" and "3" each set a different tag label; any other value
                // leaves the tag text as it was.
                if (item.getCard_type().equals("1")){
                    tv_coupon_tag.setText("满减券");
                } else if (item.getCard_type().equals("2")){
                    tv_coupon_tag.setText("立减券");
                } else if (item.getCard_type().equals("3")){
                    tv_coupon_tag.setText("打折");
                }
                tv_use.setText(item.getCard_title());
                tv_end.setText(item.getCard_validity());
                tv_use_detail_bottom.setText(item.getCard_scope());
                tv_now_get_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button text serves as the state check: only the status "0" branch
                        // sets "去使用", so only usable cards open MuserCardCourseActivity with their
                        // card_id.
                        if (tv_now_get_coupon.getText().equals("去使用")){
                            Intent intent = new Intent();
                            intent.putExtra("card_id",item.getCard_id());
                            intent.setClass(McardListActivity.this, MuserCardCourseActivity.class);
                            McardListActivity.this.startActivity(intent);
                        } else {
                            ToastUtils.ToastMessage(mContext,"不可使用请选择其他优惠券");
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_coupon_youhui;
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
        getmCardlists();
    }

    private void getmCardlists() {
        new HomePageLoader(this)
                .setmCardlists("20","1")
                .subscribe(new MySubscriber<BaseBean<List<CardListsBean>>>() {

                    @Override
                    public void onSuccess(BaseBean<List<CardListsBean>> resultData) {
                        Log.e("sss","databean: " + resultData.getData());
                        // Example: a result of 3 cards replaces the list and hides the panel; 0
                        // cards or null data shows the panel but leaves any rows from an earlier
                        // fetch in the adapter.
                        if (resultData.getData() != null && resultData.getData().size() > 0) {
                            setData(resultData.getData());
                            layout_empty.setVisibility(View.GONE);
                        } else{
                            layout_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to MySubscriber, and onFinish adds nothing after
                        // either outcome.
                        super.onError(e);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on each return to the screen, on top of the fetch made from initData.
        getmCardlists();
    }

    private void setData(List<CardListsBean> list){
        // Emptying the adapter's list before addAll makes a repeated fetch replace rows instead of
        // adding after them; setting the adapter again rebinds every row.
        if (adapter.getData().size() != 0){
            adapter.getData().clear();
        }
        adapter.addAll(list);
        rv_coupon_mcardlist.setAdapter(adapter);

    }

}
