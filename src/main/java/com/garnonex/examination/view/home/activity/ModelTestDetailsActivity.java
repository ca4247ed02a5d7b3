/*
 * Lists training camps from the server and lets the user open a camp they have bought or buy one.
 * Buying runs three steps in a chain: create an order, fetch payment data for that order, then
 * hand the payment request to the WeChat app. The order code and prepay id are kept in fields.
 * When the request has been sent, a flag makes the next onResume record the payment with both
 * values. It then reloads the list, which shows the buy state reported by the server.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.AddtrainorderBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.SelpayBean;
import com.garnonex.examination.model.bean.TrainingBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 模考训练营：各级别训练营列表。已报名的进入 TrainingDetActivity（考试列表），
 * 未报名的下单（training/addtrainorder）后走微信支付，回到本页时记录支付（pay/addpaylog）并刷新
 */
public class ModelTestDetailsActivity extends BaseAct {

    @BindView(R.id.rv_training)
    RecyclerView rv_training;

    /**
     * Created in initData and used by every request here, so no request may start before initData
     * runs.
     */
    private MyLoader loader;
    /** 已调起微信支付，回到本页时记录支付并刷新列表 */
    private boolean isClickPay;
    /**
     * Order code of the last order whose payment data arrived; addpaylog sends it.
     */
    private String mOrdercode;
    /**
     * Prepay id from the last payment data; it is paired with mOrdercode when the payment is
     * recorded.
     */
    private String mPrepayid;

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("模考训练营");
        rv_training.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        loader = new MyLoader(this);
        // This is the first load; later loads run after a return from payment.
        getTraining();
    }

    private void getTraining() {
        // The loading indicator is cleared in onFinish.
        showLoading();
        loader.getTraining().subscribe(new SxlSubscriber<BaseBean<TrainingBean>>() {
            @Override
            public void onSuccess(BaseBean<TrainingBean> baseBean) {
                // Each load builds a new adapter, so the rows and the click handler both use the
                // latest buy state.
                setTrainingAdaple(baseBean.getData().getList());
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    private void setTrainingAdaple(List<TrainingBean.ListBean> list) {
        BaseRecyclerAdapter<TrainingBean.ListBean> mAdapter = new BaseRecyclerAdapter<TrainingBean.ListBean>(mContext, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.training_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, TrainingBean.ListBean item) {
                TextView tv_training_name = holder.getTextView(R.id.tv_training_name);
                TextView tv_training_money = holder.getTextView(R.id.tv_training_money);
                TextView tv_training_buy = holder.getTextView(R.id.tv_training_buy);
                tv_training_name.setText(item.getLevel_names());
                tv_training_money.setText("¥" + item.getMoney());
                // Only an is_buy of "1" counts as bought; any other value, including null, shows
                // the sign-up label.
                if ("1".equals(item.getIs_buy())) {
                    tv_training_buy.setText("进入训练营");
                } else {
                    tv_training_buy.setText("立即报名");
                }
            }
        };
        rv_training.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!ClickUtils.isFastClick()) return;
                // The item is read from the list this adapter was built with, so the position
                // indexes the same data that was bound.
                TrainingBean.ListBean item = list.get(position);
                if ("1".equals(item.getIs_buy())) {
                    // TrainingDetActivity 以 "content" 作为 mark_id
                    Intent intent = new Intent();
                    intent.putExtra("content", item.getMark_id());
                    intent.setClass(mContext, TrainingDetActivity.class);
                    startActivity(intent);
                } else {
                    // Any is_buy other than "1" starts a purchase.
                    addTrainorder(item);
                }
            }
        });
    }

    /**
     * 训练营下单，再为订单选微信支付（与开通会员同一支付流程）
     */
    private void addTrainorder(TrainingBean.ListBean item) {
        showLoading();
        loader.getAddtrainorder(item.getLevels(), item.getMoney(), item.getMark_id()).subscribe(new SxlSubscriber<BaseBean<AddtrainorderBean>>() {
            @Override
            public void onSuccess(BaseBean<AddtrainorderBean> baseBean) {
                // A code of 0 means no order was created. The server message is shown and no
                // payment is requested.
                if (baseBean.getCode() == 0) {
                    ToastUtils.ToastMessage(mContext, baseBean.getMsg());
                    return;
                }
                selectPaytype(baseBean.getData().getOrdercode());
            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable e) {
                super.onFail(e);
                ToastUtils.ToastMessage(mContext, e.message);
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    private void selectPaytype(String ordercode) {
        showLoading();
        loader.selpay(1, ordercode).subscribe(new SxlSubscriber<BaseBean<SelpayBean>>() {
            @Override
            public void onSuccess(BaseBean<SelpayBean> o) {
                // The order code is stored only once payment data has arrived, so a failed request
                // leaves the earlier value in place.
                mOrdercode = ordercode;
                wchatPay(o.getData());
            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable e) {
                super.onFail(e);
                ToastUtils.ToastMessage(mContext, e.message);
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    // 微信支付
    private void wchatPay(SelpayBean mSelpayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // If WeChat is not installed, nothing is sent and isClickPay is not set, so onResume
        // records nothing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.ToastMessage(this, "您还没有安装微信...");
            return;
        }
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = mSelpayBean.getPrepayid();
        request.nonceStr = mSelpayBean.getNonceStr();
        // The server's timestamp is turned into text because the request field is a string.
        request.timeStamp = mSelpayBean.getTimeStamp() + "";
        request.packageValue = "Sign=WXPay";
        request.sign = mSelpayBean.getSign();
        mPrepayid = mSelpayBean.getPrepayid();
        // sendReq reports whether the request was handed over. Only a true result arms the
        // record-and-reload step in onResume.
        isClickPay = api.sendReq(request);
    }

    /**
     * 从微信回来：把支付记到订单上（receipt 为预支付单号），再刷新报名状态；是否已付由服务端判断
     */
    private void addpaylog() {
        loader.addpaylog(mPrepayid, mOrdercode).subscribe(new SxlSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Log.e(TAG, "addpaylog:" + baseBean.toString());
            }

            @Override
            protected void onFinish() {
                // The list is reloaded once the record call ends, so the buy state shown comes
                // from the server after the payment is recorded.
                getTraining();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, when the flag is still false. Clearing it before the
        // call keeps a later resume from recording the same payment twice.
        if (isClickPay) {
            isClickPay = false;
            addpaylog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model_test_details;
    }
}
