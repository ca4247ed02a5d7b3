/*
 * Lists the coupons the user can claim and lets them claim one. initData fetches the list through
 * HomePageLoader. A non-empty result replaces the adapter's items and hides the empty layout;
 * otherwise the empty layout shows. Each row shows the value, a type tag, the title, the validity
 * and the scope, plus either a claim button or a claimed image chosen by card_status. Tapping the
 * button sends the claim once LoginUtils accepts the login state, and a success message triggers a
 * fresh list fetch plus a rebind of the tapped row.
 */
package com.garnonex.examination.view.home.activity;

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
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class CouponActivity extends BaseAct {

    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.btn_empty)
    Button btn_empty;

    /**
     * Built in initView with no items and attached to rv_coupon only in setData, so until the
     * first non-empty response the list has no adapter at all.
     */
    private BaseRecyclerAdapter<CardListsBean> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("领券中心");
        tv_empty.setText("暂无可领取的卡券哦");
        // The empty layout shows only its text here; its button stays hidden.
        btn_empty.setVisibility(View.GONE);

        rv_coupon.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRecyclerAdapter<CardListsBean>(mContext, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, CardListsBean item) {
                TextView tv_coupon_price = holder.getTextView(R.id.tv_coupon_price);
                TextView tv_coupon_tag = holder.getTextView(R.id.tv_coupon_tag);
                TextView tv_use = holder.getTextView(R.id.tv_use);
                TextView tv_end = holder.getTextView(R.id.tv_end);
                TextView tv_use_detail_bottom = holder.getTextView(R.id.tv_use_detail_bottom);
                TextView tv_now_get_coupon = holder.getTextView(R.id.tv_now_get_coupon);
                ImageView iv_get_old = holder.getImageView(R.id.iv_get_old);
                // Only status "1" switches the row to the claimed image; any other status restores
                // the claim button, so a recycled row does not carry over an earlier state.
                if (item.getCard_status().equals("1")) {
                    tv_now_get_coupon.setVisibility(View.GONE);
                    iv_get_old.setVisibility(View.VISIBLE);
                } else {
                    tv_now_get_coupon.setVisibility(View.VISIBLE);
                    iv_get_old.setVisibility(View.GONE);
                }
                tv_coupon_price.setText(item.getCard_facevalue());
                // Types "1", "2" and "3" map to the three tag labels; no other value sets the tag
                // text.
                if(item.getCard_type().equals("1")){
                    tv_coupon_tag.setText("满减券");
                }else if(item.getCard_type().equals("2")){
                    tv_coupon_tag.setText("立减券");
                }else if(item.getCard_type().equals("3")){
                    tv_coupon_tag.setText("打折");
                }
                tv_use.setText(item.getCard_title());
                tv_end.setText(item.getCard_validity());
                tv_use_detail_bottom.setText(item.getCard_scope());

                // The listener is set again on every bind, so it captures this row's item,
                // position and item view rather than those of an earlier binding.
                tv_now_get_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The claim request is sent only when LoginUtils.isLogin returns true for
                        // the current login flag.
                        if(LoginUtils.isLogin(mContext,getIsLogin())) {
                            getCardAdd(item.getCard_id(), position,holder.itemView);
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




    /**
     * Switches a row view straight to the claimed look without going through the adapter, by
     * toggling the same two views that bindData toggles.
     */
    private void upDataitem(int position, View view) {
        view.findViewById(R.id.tv_now_get_coupon).setVisibility(View.GONE);
        view.findViewById(R.id.iv_get_old).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        getCardlists();

    }

    private void getCardlists() {
        new HomePageLoader(this).setCardlists().subscribe(new MySubscriber<BaseBean<List<CardListsBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CardListsBean>> list) {
                // A null or empty list leaves the adapter's current items as they are and only
                // makes the empty layout visible.
                if ((list.getData() != null && list.getData().size() > 0)) {
                    setData(list.getData());
                    layout_empty.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    private void getCardAdd(String cardid, final int position, final View view) {
        new HomePageLoader(this).setCardAdd(cardid).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean list) {
                // Success is recognised only by an exact match on the returned message text; any
                // other message is just shown as a toast.
                if (list.getMsg().equals("领取成功")) {
                    // Refetching lets setData rebuild every row from the server's card_status.
                    // notifyItemChanged with the "s" payload also rebinds the tapped row at the
                    // position it had when it was bound.
                    getCardlists();
                    Log.e("www", "position:" + position);
                    ToastUtils.ToastMessage(mContext, list.getMsg());
                    adapter.notifyItemChanged(position, "s");
                } else {
                    ToastUtils.ToastMessage(mContext, list.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Replaces the items in place by clearing the adapter's list and appending the new data. It
     * then sets the adapter again, which the first call needs because initView never attaches it.
     */
    private void setData(List<CardListsBean> data) {
        if(adapter.getData().size()!=0){
            adapter.getData().clear();
        }
        adapter.addAll(data);
        rv_coupon.setAdapter(adapter);
    }
}
