/*
 * Bundles UI helpers shared across screens: a share sheet with preset text and image, a
 * call-confirmation pop-up, window dimming, banner-tap routing, and a collect request that updates
 * a checkbox. The static helpers keep no state. setCollect is an instance method because it
 * reports its outcome through the OnClickListener stored on the object by setOnClickListener. It
 * also writes the global ConfigUtils.COLLECTCHECK, so other screens can read the last collect
 * outcome.
 */
package com.garnonex.examination.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.BannerBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.net.CourseOnlineLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.widget.share.ShareModel;
import com.garnonex.examination.widget.share.SharePopupWindow;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.util.HashMap;

public class CommonUtils {
    /**
     * Set only through setOnClickListener; setCollect checks it for null before each call.
     */
    private OnClickListener mClickListener;

    /**
     * Builds a ShareModel and shows the share pop-up. The listener dismisses the pop-up on every
     * outcome, with a toast for error and cancel but not for completion. A null title falls back
     * to the app name, and the text is fixed. A fixed image is attached only when url is non-null,
     * but url itself is set either way, null included.
     */
    public static void showShare(final Activity activity, String title, String url, String content) {
        SharePopupWindow share = new SharePopupWindow(activity, "");
        ShareModel model = new ShareModel();
        share.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtils.ToastMessage(activity,"分享失败");
                if (share!=null){
                    share.dismiss();
                }
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                if (share!=null){
                    share.dismiss();
                }
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtils.ToastMessage(activity,"分享取消");
                if (share!=null){
                    share.dismiss();
                }
            }
        });
        if (url!=null) {
            model.setImageUrl("https://i.loli.net/2020/05/20/fdc4ETQbqxegFtU.png");
        }
        if (title!=null) {
            model.setTitle(title);
        }else {
            model.setTitle(activity.getResources().getString(R.string.app_name));
        }
        model.setText("点击查看我的答题分数。题库APP海量试题  轻松备考");
        model.setUrl(url);
        share.initShareParams(model);
        share.showShareWindow(activity);
    }


    /**
     * Reuses the pop-up from PopWindowUtils.showExitOrderPayActivity and restyles it as a call
     * prompt. The content line is hidden, the phone row is shown with tel, and the two buttons
     * become cancel and call. tv_cancle wraps tv_finsh and cancels; tv_logout wraps tv_cancel and
     * starts the call.
     */
    public static void setTel(final Activity activity, final String tel) {
        View view = PopWindowUtils.showExitOrderPayActivity(activity);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_finsh);
        TextView tv_logout = (TextView) view.findViewById(R.id.tv_cancel);
        View view_line = view.findViewById(R.id.tv_pop_content);
        view_line.setVisibility(View.GONE);
        TextView tv_tel=view.findViewById(R.id.tv_pop_tel);
        tv_tel.setVisibility(View.VISIBLE);
        tv_tel.setText(tel);
        tv_tel.setTextSize(16);
        // dp2px keeps the 56dp row the same physical height across screen densities.
        tv_tel.setHeight((int) DensityHelper.dp2px(activity, 56));
        tv_cancle.setText("取消");
        tv_cancle.setTextSize(16);
        tv_cancle.setTextColor(activity.getResources().getColor(R.color.color_999));
        tv_logout.setText("呼叫");
        tv_logout.setTextSize(16);
        tv_logout.setTextColor(activity.getResources().getColor(R.color.white));
        tv_logout.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_bottom_white));
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
                // The pop-up is closed first, then tel goes to the dialing dialog.
                ToastUtils.setDialogByCallPhone(activity, tel);//phone电话号码
            }
        });
    }

    /**
     * alpha applies to the whole activity window, where 1 is opaque and lower values dim it. The
     * change only appears once the attributes are written back.
     */
    public static void setWindowAlpha(float alpha, Activity mcontext) {
        Window window = mcontext.getWindow();
//        获取窗口布局参数对象
        WindowManager.LayoutParams lp = window.getAttributes();
//        设置透明度
        lp.alpha = alpha;
//        重新设置布局参数
        window.setAttributes(lp);
    }

    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    /**
     * Receives the collect outcome from setCollect: true when the server returned status 1, false
     * for any other status.
     */
    public interface OnClickListener {
        public void onItemClick(boolean isChecked);
    }

    public static void setUdesk(Context context) {
    }


    /**
     * Routes a banner tap. A banner with no set_id opens its banner_url in WebViewActivity under
     * banner_name. One with a set_id opens ClassPlayerActivity with a ClassBean carrying only that
     * id. A null item does nothing, and TextUtils.isEmpty treats a null set_id like an empty one.
     */
    public static void intentCommon(Context context, BannerBean item) {
        if (item != null) {
            if (TextUtils.isEmpty(item.getSet_id())) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("path", item.getBanner_url());
                intent.putExtra("title", item.getBanner_name());
                context.startActivity(intent);
            } else {
                ClassBean classBean = new ClassBean();
                classBean.setSet_id(item.getSet_id());
                Intent intent = new Intent(context, ClassPlayerActivity.class);
                intent.putExtra("title", "班级详情");
                intent.putExtra("classTag", "课程");
                intent.putExtra("classData", classBean);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Sends collect_type and collect_id, plus class_id only when classId is non-empty, and toasts
     * the server message whatever the outcome. Status 1 checks and relabels the box, sets
     * COLLECTCHECK to 1 and passes true to the listener. Any other status unchecks the box, sets
     * COLLECTCHECK to 0 and passes false. A null cbCollect still lets the flag and listener
     * update.
     */
    public void setCollect( final FragmentActivity activity, final int type, final String id, final String classId, final CheckBox cbCollect){
        CourseOnlineLoader loader=new CourseOnlineLoader(activity);
        HashMap<String, Object> map=new HashMap<>();
        map.put("collect_type",type);
        map.put("collect_id",id);
        if (!TextUtils.isEmpty(classId)){
            map.put("class_id",classId);
        }

        loader.collectAdd(map).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                ToastUtils.ToastMessage(activity,bean.getMsg());
                if (bean.getStatus()==1){
                    if (cbCollect!=null) {
                        cbCollect.setChecked(true);
                        cbCollect.setText("已收藏");
                    }
                    ConfigUtils.COLLECTCHECK=1;
                    if (mClickListener!=null){
                        mClickListener.onItemClick(true);
                    }
                }else {
                    if (cbCollect!=null) {
                        cbCollect.setChecked(false);
                        cbCollect.setText("收藏");
                    }
                    ConfigUtils.COLLECTCHECK=0;
                    if (mClickListener!=null){
                        mClickListener.onItemClick(false);
                    }
                }

            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
