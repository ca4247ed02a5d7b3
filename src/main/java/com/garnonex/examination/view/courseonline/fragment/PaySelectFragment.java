/*
 * Shows one of two payment-method panels, chosen by the title argument. For the bank-transfer
 * title it reveals the bank panel and a hint whose trailing number is tinted and can be tapped.
 * For any other title it reads a serialized OrderPayBean from the data argument and fills the
 * offline panel with the campus name, the address and up to three phone rows. The bottom button
 * and the row clicks that reach onRootClick rely on data and phones, which only the offline branch
 * sets, so in bank mode the button just closes the host activity.
 */
package com.garnonex.examination.view.courseonline.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.model.bean.OrderPayBean;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.view.courseonline.activity.OrderResultActivity;
import com.garnonex.examination.view.home.activity.MapWebViewActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.edittext.MyOneLineView;

import java.util.List;

public class PaySelectFragment extends BaseFrag implements MyOneLineView.OnRootClickListener {
    @BindView(R.id.btn_item)
    Button btnItem;
    @BindView(R.id.tv_order_select_bottom)
    TextView tvOrderSelectBottom;
    @BindView(R.id.all_bank)
    LinearLayout allBank;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_school_adress)
    TextView tvSchoolAdress;
    @BindView(R.id.item_adress)
    MyOneLineView itemAdress;
    @BindView(R.id.item_tel_1)
    MyOneLineView itemTel1;
    @BindView(R.id.item_tel_2)
    MyOneLineView itemTel2;
    @BindView(R.id.item_tel_3)
    MyOneLineView itemTel3;
    @BindView(R.id.all_outline)
    RelativeLayout allOutline;

    /**
     * Kept after initView because onClick forwards it as the content extra of OrderResultActivity.
     */
    String title;
    /**
     * Null unless the offline branch ran; onClick and onRootClick use this to tell the two modes
     * apart.
     */
    private OrderPayBean data;
    /**
     * Campus numbers indexed by onRootClick cases 1 to 3; a number can be tapped only when its row
     * was filled.
     */
    private List<String> phones;

    @Override
    public void initView(View view) {
        // Arguments and title must both be non-null here or this throws; only the exact
        // bank-transfer label takes the first branch.
        title = getArguments().getString("title");
        btnItem.setText("选择" + title);
        if (title.equals("银行转账")) {
            allBank.setVisibility(View.VISIBLE);
            tvOrderSelectBottom.setText("银行转账成功后，保留转账记录，联系我们\n请拨打400-1234-567");
            CharSequence info = tvOrderSelectBottom.getText();
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0086e6"));
            SpannableString spannableString = new SpannableString(info);
            // Tints only the last 12 characters, which are exactly the dashed number that ends the
            // message (3+1+4+1+3 characters), so changing the text means changing this offset.
            spannableString.setSpan(span, info.length() - 12, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOrderSelectBottom.setText(spannableString);
            tvOrderSelectBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the tel_number string resource, not the text parsed from the hint.
                    CommonUtils.setTel(getActivity(), getResources().getString(R.string.tel_number));
                }
            });
        } else {
            allOutline.setVisibility(View.VISIBLE);
            data = (OrderPayBean) getArguments().getSerializable("data");
            tvSchoolAdress.setText(data.getCampus_name());
            itemAdress.initMine(R.mipmap.icon_adress_order, data.getCampus_address(), "", true);
            itemAdress.setOnRootClickListener(this, 4);
            phones = data.getCampus_phones();
            // Rows are filled in order: with two numbers, rows 1 and 2 show phones 0 and 1 and row
            // 3 is hidden, so case 3 can never be reached.
            if (phones.size() > 0) {
                itemTel1.initMine(R.mipmap.icon_tel_order, "联系电话 : " + phones.get(0), "", true);
                itemTel1.setOnRootClickListener(this, 1);
            } else {
                itemTel1.setVisibility(View.GONE);
            }
            if (phones.size() > 1) {
                itemTel2.initMine(R.mipmap.icon_tel_order, "联系电话 : " + phones.get(1), "", true);
                itemTel2.setOnRootClickListener(this, 2);
            } else {
                itemTel2.setVisibility(View.GONE);
            }
            if (phones.size() > 2) {
                itemTel3.initMine(R.mipmap.icon_tel_order, "联系电话 : " + phones.get(2), "", true);
                itemTel3.setOnRootClickListener(this, 3);
            } else {
                itemTel3.setVisibility(View.GONE);
            }
            tvOrderSelectBottom.setText("选择【线下付款】后，可以到星河外语中心付款哦~");
            CharSequence info = tvOrderSelectBottom.getText();
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0086e6"));
            SpannableString spannableString = new SpannableString(info);
            // Indices 2 to 7 span the bracketed offline-payment label, brackets included (the end
            // index 8 is exclusive), so only that phrase is tinted.
            spannableString.setSpan(span, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOrderSelectBottom.setText(spannableString);
        }
    }

    @OnClick(R.id.btn_item)
    void onClick() {
        // data is set only in offline mode, and then the campus fields are copied into a
        // CampusEnvironmentBean for OrderResultActivity; in either mode the host activity is
        // finished afterwards.
        if (data != null) {
            CampusEnvironmentBean bean = new CampusEnvironmentBean();
            bean.setCampus_name(data.getCampus_name());
            bean.setCampus_address(data.getCampus_address());
            bean.setCampus_img(data.getCampus_img());
            Intent intent = new Intent(context, OrderResultActivity.class);
            intent.putExtra("content", title);
            intent.putExtra("data", bean);
            startActivity(intent);
        }
        getActivity().finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_select;
    }

    @Override
    public void onRootClick(View view) {
        // The tag is unboxed straight to int, so every view routed here must carry an Integer tag;
        // cases 1 to 4 match the numbers passed to setOnRootClickListener in initView.
        int position = (int) view.getTag();
        switch (position) {
            case 1:
                CommonUtils.setTel(getActivity(), phones.get(0));
                break;
            case 2:
                CommonUtils.setTel(getActivity(), phones.get(1));
                break;
            case 3:
                CommonUtils.setTel(getActivity(), phones.get(2));
                break;
            case 4:
                // Opens the map page with the same three campus fields that the order result
                // screen receives.
                if (data != null) {
                    CampusEnvironmentBean bean = new CampusEnvironmentBean();
                    bean.setCampus_name(data.getCampus_name());
                    bean.setCampus_address(data.getCampus_address());
                    bean.setCampus_img(data.getCampus_img());
                    IntentUtils.startActivity(context, MapWebViewActivity.class, bean);
                }
                break;
        }
    }
}
