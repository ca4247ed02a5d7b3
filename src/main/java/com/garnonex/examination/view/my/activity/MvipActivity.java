/*
 * Membership screen that shows the user's name and avatar and reloads membership status from the
 * server on every resume. It also opens policy pages and leads into the purchase flow. vipData
 * switches between the non-member and member panels, writes is_vip to SPUtils under "isvip", and
 * keeps is_sale in issale. Both open buttons go through showProtocolDialog, whose confirm button
 * starts OpeningVipActivity with issale. A confirm before the first response therefore passes the
 * default 0.
 */
package com.garnonex.examination.view.my.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.mVipBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;

public class MvipActivity extends BaseAct {
    /**
     * Switched by vipData between the member and non-member icons.
     */
    @BindView(R.id.iv_isvip)
    ImageView iv_isvip;
    @BindView(R.id.rl_no_vip)
    RelativeLayout rl_no_vip;
    @BindView(R.id.rl_yes_vip)
    RelativeLayout rl_yes_vip;
    /**
     * Reads "立即开通" for non-members and "续费" for members. Like tv_vip_cen_open, it opens the
     * confirmation dialog rather than going straight to purchase.
     */
    @BindView(R.id.tv_bottom_open)
    TextView tv_bottom_open;
    @BindView(R.id.tv_yes_vipnum)
    TextView tv_yes_vipnum;
    @BindView(R.id.tv_no_vipnum)
    TextView tv_no_vipnum;

    @BindView(R.id.tv_vip_data)
    TextView tv_vip_data;
    @BindView(R.id.tv_vip_cen_open)
    TextView tv_vip_cen_open;

    @BindView(R.id.iv_students_icon)
    ImageView iv_students_icon;
    @BindView(R.id.me_tv_name)
    TextView me_tv_name;

    @BindView(R.id.tv_xieyi)
    TextView tv_xieyil;
    @BindView(R.id.tv_zhence)
    TextView tv_zhence;
    @BindView(R.id.tv_beian)
    TextView tv_beian;

    /**
     * is_sale from the latest vipData response, forwarded unchanged to OpeningVipActivity. It
     * stays 0 until a response arrives.
     */
    private int issale;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mvip;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("会员");

        // Both open buttons act only when ClickUtils.isFastClick() returns true.
        tv_vip_cen_open.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                showProtocolDialog();
            }
        });

        tv_bottom_open.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                showProtocolDialog();
            }
        });

        // When the nickname is null or empty, as judged by TextUtils.isEmpty, the stored mobile
        // number is shown instead.
        String name = DbUserInfoUtils.getInstance(mContext).getUserInfo().getNickname();
        if(TextUtils.isEmpty(name)){
            me_tv_name.setText(DbUserInfoUtils.getInstance(mContext).getUserInfo().getMobile());
        }else {
            me_tv_name.setText(name);
        }
        LoginUtils.setUserIcon(mContext,iv_students_icon);
    }

    @Override
    protected void initData() {
        super.initData();

        // The three link handlers differ only in the path and title extras sent to
        // WebViewActivity, and each is gated by ClickUtils.isFastClick().
        tv_xieyil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    Intent intent=new Intent();
                    intent.putExtra("path","http://www.exam-portal.example/zhuanti/tkapp/xy.html");
                    intent.putExtra("title","会员服务协议");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_zhence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    Intent intent=new Intent();
                    intent.putExtra("path","http://www.exam-portal.example/zhuanti/tkapp/ys.html");
                    intent.putExtra("title","隐私政策");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    Intent intent=new Intent();
                    intent.putExtra("path", "https://www.lang-portal.example/app/beian");
                    intent.putExtra("title", "ICP/IP备案管理系统");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Status reloads on every resume, so coming back from OpeningVipActivity shows the updated
     * membership without recreating the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vipData();
    }


    private void  vipData(){
        // No loading indicator is shown for this request, and onFinish does nothing.
        new MyLoader(this).mVipusrs().subscribe(new SxlSubscriber<BaseBean<mVipBean>>() {
            @Override
            public void onSuccess(BaseBean<mVipBean> bean) {
                issale=bean.getData().getIs_sale();
                // An is_vip of exactly 0 selects the non-member panel. Any other value, such as 1,
                // selects the member panel and shows the expiry date from getVipdate.
                if(bean.getData().getIs_vip()==0){
                    iv_isvip.setImageDrawable(getResources().getDrawable(R.mipmap.icon_non_members));
                    rl_no_vip.setVisibility(View.VISIBLE);
                    rl_yes_vip.setVisibility(View.GONE);
                    tv_bottom_open.setText("立即开通");
                    // Stored as a string, so 0 is saved as "0". Both branches write the same
                    // "isvip" key.
                    SPUtils.putData(mContext,"isvip",bean.getData().getIs_vip()+"");
                    Log.e("aaaasasa","vip---->"+bean.getData().getIs_vip());
                }else{
                    iv_isvip.setImageDrawable(getResources().getDrawable(R.mipmap.icon_members));
                    rl_yes_vip.setVisibility(View.VISIBLE);
                    rl_no_vip.setVisibility(View.GONE);
                    tv_bottom_open.setText("续费");
                    tv_vip_data.setText("有效期至："+bean.getData().getVipdate());
                    SPUtils.putData(mContext,"isvip",bean.getData().getIs_vip()+"");
                    Log.e("aaaasasa","vip---->"+bean.getData().getIs_vip());
                }
                // The count goes to both panels' labels so it is right whichever panel is visible;
                // for example, 120 gives "120人已开通".
                tv_no_vipnum.setText(bean.getData().getNumber() + "人已开通");
                tv_yes_vipnum.setText(bean.getData().getNumber() + "人已开通");
            }
            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * Builds a dialog from dialog_protocol_confirm. Cancel only dismisses it, while confirm
     * dismisses it and then opens OpeningVipActivity with issale.
     */
    private void showProtocolDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_protocol_confirm, null);
        builder.setView(dialogView);

        TextView tvProtocolContent = dialogView.findViewById(R.id.tv_protocol_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        // 创建协议文本
        String protocolText = "在开通会员前，请先仔细阅读《用户服务协议》，了解相关权利和义务。";
        SpannableString spannableString = new SpannableString(protocolText);

        // 设置《用户服务协议》的字体颜色和点击事件
        int startIndex = protocolText.indexOf("《用户服务协议》");
        // endIndex is exclusive, so the span covers exactly the bracketed title. The literal is
        // part of protocolText, so startIndex is never -1 here.
        int endIndex = startIndex + "《用户服务协议》".length();
        // The color span and the click span share one range, so the colored text is exactly the
        // tappable part.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_27A)),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.putExtra("path", "http://www.exam-portal.example/zhuanti/tkapp/xy.html");
                intent.putExtra("title", "用户协议");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link drawing; only the underline is then switched off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocolContent.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The button listeners are attached after show(), and each lambda captures this dialog
        // instance in order to dismiss it.
        AlertDialog dialog = builder.create();
        dialog.show();

        // 设置取消按钮点击事件
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        // 设置确认按钮点击事件
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            IntentUtils.startActivity(mContext,OpeningVipActivity.class,issale);
        });

        // 设置协议内容点击事件
        tvProtocolContent.setOnClickListener(v -> {
            // A tap on the text view itself also opens the agreement page, with the same path and
            // title as the span.
            Intent intent = new Intent();
            intent.putExtra("path", "http://www.exam-portal.example/zhuanti/tkapp/xy.html");
            intent.putExtra("title", "用户协议");
            intent.setClass(mContext, WebViewActivity.class);
            startActivity(intent);
        });

    }
}
