/*
 * Screen for buying a membership. It loads price options for the type given in the Intent flags
 * and shows them as a single-choice list. It then creates an order, fetches payment parameters for
 * it and sends a WeChat payment request. Item clicks set prodtype and price, which the commit
 * button reads. addOrder chains into selectPaytype, which reuses the loader field that addOrder
 * assigns. Once payment starts, the next onResume closes the screen.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ChooesPriceBean;
import com.garnonex.examination.model.bean.SelpayBean;
import com.garnonex.examination.model.bean.addOrderBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.ConfigUtils;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class OpeningVipActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.tv_bottom_commit)
    TextView tv_bottom_commit;

    /**
     * Set when a payment request is started; onResume then finishes the activity, as when
     * returning from the WeChat app.
     */
    private boolean isClickPay;
    private IWXAPI msgApi;
    @BindView(R.id.rv_opening_price)
    RecyclerView rv_opening_price;
    /**
     * -1 and null mean no price option has been picked yet; the commit button checks both.
     */
    private int prodtype = -1;
    private String price = null;

    @BindView(R.id.rl_paytype_1)
    RelativeLayout rl_paytype_1;
    @BindView(R.id.rl_paytype_2)
    RelativeLayout rl_paytype_2;
    @BindView(R.id.tv_pay_type_2)
    TextView tv_pay_type_2;
    @BindView(R.id.tv_pay_type_1)
    TextView tv_pay_type_1;

    /**
     * Assigned in addOrder and used by selectPaytype, so selectPaytype depends on addOrder having
     * run first.
     */
    private MyLoader loader;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyil;
    @BindView(R.id.tv_zhence)
    TextView tv_zhence;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opening_vip;
    }

    /**
     * Payment type sent to selpay: 1 for the first payment row and 2 for the second, which
     * initView hides.
     */
    int paytype=-1;
    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("开通会员");
        rv_opening_price.setLayoutManager(new LinearLayoutManager(this));
        tv_bottom_commit.setOnClickListener(this);
        rl_paytype_1.setOnClickListener(this);
        rl_paytype_2.setOnClickListener(this);
        rl_paytype_2.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        int flags=getIntent().getFlags();


        // The Intent flags value, as a string, is the option type sent with the price request.
        getChooesprice(flags+"");

        tv_xieyil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement and privacy links both open WebViewActivity with a page address
                // and a title, gated by ClickUtils.isFastClick.
                if (ClickUtils.isFastClick()){
                    Intent intent = new Intent();
                    intent.putExtra("path", "http://www.exam-portal.example/pages/xy.html");
                    intent.putExtra("title","会员服务协议");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_zhence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()){
                    Intent intent = new Intent();
                    intent.putExtra("path", "http://www.exam-portal.example/pages/ys.html");
                    intent.putExtra("title","隐私政策");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Fetches the price options and builds the list from the response data; onFinish is empty and
     * no failure handler is overridden here.
     */
    private void getChooesprice(String type) {
        MyLoader loader = new MyLoader(this);
        loader.Chooesprice(type).subscribe(new SxlSubscriber<BaseBean<List<ChooesPriceBean>>>() {
            @Override
            protected void onFinish() {

            }


            @Override
            public void onSuccess(BaseBean<List<ChooesPriceBean>> o) {
                vipPraceAdaple(o.getData());
            }


        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_bottom_commit:
                // The commit sets paytype to 1 and orders only once a price option is picked;
                // otherwise a toast asks the user to choose one.
                if (ClickUtils.isFastClick()) {
                    paytype=1;
                    if (prodtype == -1 || price == null || paytype == -1) {
                        ToastUtils.ToastMessage(mContext, "请勾选“会员价格”");
                    } else {
                        addOrder(prodtype + "", price, paytype);
                    }
                }
                break;
            case R.id.rl_paytype_1:
                paytype=1;
                tv_pay_type_1.setBackground(getResources().getDrawable(R.mipmap.icon_theselected));
                tv_pay_type_2.setBackground(getResources().getDrawable(R.drawable.tv_no_select_bg));
                break;
            case R.id.rl_paytype_2:
                paytype=2;
                tv_pay_type_2.setBackground(getResources().getDrawable(R.mipmap.icon_theselected));
                tv_pay_type_1.setBackground(getResources().getDrawable(R.drawable.tv_no_select_bg));
                break;
            default:
                break;
        }
    }


    /**
     * isClicks holds one flag per option, parallel to vipImfo by index, and bindData picks the
     * selected or unselected backgrounds from it.
     */
    private void vipPraceAdaple(List<ChooesPriceBean> vipImfo) {
//        用于记录状态的集合
        List<Boolean> isClicks = new ArrayList<>();
        for (int i = 0; i < vipImfo.size(); i++) {
//                            添加数据的记录
            isClicks.add(false);
        }
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<ChooesPriceBean>(mContext, vipImfo) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ChooesPriceBean itemData) {
                TextView titleTextView = holder.getTextView(R.id.tv_vip_type_title);
                RelativeLayout item = (RelativeLayout) holder.getView(R.id.rv_price_item);
                TextView isSelect = holder.getTextView(R.id.tv_isselect);
                titleTextView.setText(itemData.getTitle());
                //实现点击选中
                if (isClicks.get(position)) {
                    isSelect.setBackground(OpeningVipActivity.this.getResources().getDrawable(R.mipmap.icon_theselected));
                    item.setBackground(OpeningVipActivity.this.getResources().getDrawable(R.drawable.stok_vip_iten_bg));

                } else {
                    item.setBackground(OpeningVipActivity.this.getResources().getDrawable(R.drawable.stok_vip_item_bg_noselect));
                    isSelect.setBackground(OpeningVipActivity.this.getResources().getDrawable(R.drawable.tv_no_select_bg));
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.vip_price_item;
            }
        };

        rv_opening_price.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click records that option's prodtype and price, clears every flag, marks only
                // this position and redraws. For three options, clicking position 1 after 0 leaves
                // false, true, false.
                prodtype = vipImfo.get(position).getProdtype();
                price = vipImfo.get(position).getPrice();
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Shows the loading indicator, creates an order for the option and price, and passes the
     * returned order code and the unchanged payType to selectPaytype; onFinish hides the
     * indicator.
     */
    private void addOrder(String pordtype, String price, int payType) {
        showLoading();
        loader = new MyLoader(this);
        loader.addorder(pordtype, price).subscribe(new SxlSubscriber<BaseBean<addOrderBean>>() {
            @Override
            protected void onFinish() {
                stopLoading();
            }

            @Override
            public void onSuccess(BaseBean<addOrderBean> o) {
                Log.e("wewewe", "addOrder" + o.getData() + "");
                selectPaytype(payType, o.getData().getOrdercode());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("wewewe", "onError");
            }
        });
    }

    /**
     * Requests payment parameters for the order. On success it starts the payment and then stores
     * the order code in the shared ConfigUtils.ORDERCODE field. On failure the error's message is
     * shown as a toast.
     */
    private void selectPaytype(int paytype, String ordercode) {
        showLoading();
        loader.selpay(paytype, ordercode).subscribe(new SxlSubscriber<BaseBean<SelpayBean>>() {
            @Override
            protected void onFinish() {
                stopLoading();
            }

            @Override
            public void onSuccess(BaseBean<SelpayBean> o) {
                Log.e("wewewe", "selpayBeanBaseBean" + o.getData() + "");
                wchatPay(o.getData());
                ConfigUtils.ORDERCODE = ordercode;
            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable e) {
                super.onFail(e);
                ToastUtils.ToastMessage(mContext, e.message);
            }
        });
    }

    // 微信支付
    private void wchatPay(SelpayBean mSelpayBean) {
        // Marks the payment as started so that the next onResume closes this screen.
        isClickPay = true;
        Log.e(TAG, "wchatPay:调起微信支付：：：");

        // Registers the app id with the WeChat SDK, then stops with a toast if the WeChat app is
        // not installed.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        Log.e(TAG, "wchatPay:创建微信连接：：："); // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        Log.e(TAG, "wchatPay:注册app到微信：：："); //微信是否安装
        Log.e(TAG, "wchatPay:api.isWXAppInstalled：：：" + api.isWXAppInstalled());
        if (!api.isWXAppInstalled()) {
            ToastUtils.ToastMessage(this, "您还没有安装微信...");
            return;
        }
        // Builds the request from the server's prepay id, nonce, timestamp and signature plus
        // fixed app and partner ids and the package value; the timestamp is turned into a string
        // for PayReq.
        PayReq request = new PayReq();

        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = mSelpayBean.getPrepayid();
        request.nonceStr = mSelpayBean.getNonceStr();
        request.timeStamp = mSelpayBean.getTimeStamp() + "";
        request.packageValue = "Sign=WXPay";
        request.sign = mSelpayBean.getSign();
        api.sendReq(request);
    }


    /**
     * Runs when the user comes back, for example from the payment app; once a payment has started,
     * the screen closes whatever the result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isClickPay) {
            finish();
        }
    }
}
