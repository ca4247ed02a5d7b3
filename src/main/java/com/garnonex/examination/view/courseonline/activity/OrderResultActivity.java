/*
 * Confirmation screen shown after an order is submitted. It shows the chosen payment method and,
 * when a campus was passed, where to pay, then offers either to close or to open the order list.
 */
package com.garnonex.examination.view.courseonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.view.my.activity.MyOrderListActivity;
import com.lanretor.baselibrary.utils.IntentUtils;

/************************************************************
 功能描述 : 订单结果：PaySelectFragment 选定付款方式后进入，
 "content" 为付款方式，"data" 为付款校区（CampusEnvironmentBean）
 *************************************************************/
public class OrderResultActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.btn_go_back)
    Button btnShareCourse;
    @BindView(R.id.btn_my_order)
    Button btnMyOrder;
    @BindView(R.id.tv_pay_type_title)
    TextView tvPayTypeTitle;
    @BindView(R.id.tv_pay_type_detail)
    TextView tvPayTypeDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("提交成功");
        String payType = getIntent().getStringExtra("content");
        tvPayTypeTitle.setText("您选择了" + payType);
        // Without a campus extra, the detail line keeps its layout text.
        CampusEnvironmentBean campus = (CampusEnvironmentBean) getIntent().getSerializableExtra("data");
        if (campus != null) {
            tvPayTypeDetail.setText("请到" + campus.getCampus_name() + "付款\n地址：" + campus.getCampus_address());
        }
        btnShareCourse.setOnClickListener(this);
        btnMyOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_back:
                // btn_go_back only closes this screen, returning to whatever started it.
                finish();
                break;
            case R.id.btn_my_order:
                IntentUtils.startActivity(mContext, MyOrderListActivity.class);
                // Finishing after opening the order list keeps back navigation from landing on
                // this result again.
                finish();
                break;
        }
    }
}
