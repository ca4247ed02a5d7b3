/*
 * Shows one campus entry passed in the fragment arguments and opens a map screen for it once
 * location permission is held. getData reads the serialized CampusEnvironmentBean under "data" and
 * fills the title, phone, address and logo views. It also makes the phone text place a call. A
 * click on the look-map button goes through HomeMapViewFragmentPermissionsDispatcher, which calls
 * back onNeed when permission is held or granted, onShow to explain before asking, onDeni after a
 * refusal and onNever when no rationale is due. The data field is shared by getData and onNeed, so
 * onNeed does nothing until getData has found a bean.
 */
package com.garnonex.examination.view.home.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.view.home.activity.MapWebViewActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.ImageUtils;

import permissions.dispatcher.PermissionRequest;

public class HomeMapViewFragment extends BaseLazyFrag {
    @BindView(R.id.iv_item_map_logo)
    ImageView ivItemMapLogo;
    @BindView(R.id.tv_item_map_title)
    TextView tvItemMapTitle;
    @BindView(R.id.btn_look_map)
    Button btnLookMap;
    /**
     * Set by getData, possibly to null, and read later by onNeed and by the phone click listener.
     */
    private CampusEnvironmentBean data;
    @BindView(R.id.tv_map_adress)
    TextView tvMapAdress;
    @BindView(R.id.all)
    LinearLayout all;

    /**
     * The click goes through the dispatcher rather than calling onNeed, so the location check runs
     * first.
     */
    @OnClick(R.id.btn_look_map)
    void setBtnLookMap() {
        HomeMapViewFragmentPermissionsDispatcher.onNeedWithPermissionCheck(HomeMapViewFragment.this);
    }

    /**
     * Package-private so the dispatcher in the same package can call it. The whole bean is handed
     * to MapWebViewActivity through IntentUtils.
     */
    void onNeed() {
        if (data != null) {
            IntentUtils.startActivity(context, MapWebViewActivity.class, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is called first. The dispatcher ignores request codes other than its own, so
        // results of unrelated requests reach only the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        HomeMapViewFragmentPermissionsDispatcher.onRequestPermissionsResult(HomeMapViewFragment.this, requestCode, grantResults);
    }

    /**
     * Called only when the system says a rationale is due. The positive button hands control back
     * to request, which asks the system, and the negative one ends in onDeni.
     */
    void onShow(PermissionRequest request) {
        new AlertDialog.Builder(context)
                .setMessage("该功能需要定位权限,请允许!")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Reached after a refusal that can still be asked again, or when the rationale dialog is
     * cancelled. It only shows a toast.
     */
    void onDeni() {
        ToastUtils.ToastMessage(context, "未允许定位权限,该功能无法使用!");
    }

    /**
     * Reached when a refusal arrives with no rationale due. The dispatcher takes that to mean the
     * system will not prompt again, so the dialog offers the app settings screen instead.
     */
    void onNever() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //对某一个不可申请的权限进行提示
        builder.setTitle("请允许定位权限,以免影响您的使用");
        // Cancel only closes the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //进入手机系统的应用权限设置界面
                ToastUtils.openSetting(context);
            }
        });
        builder.create().show();
    }

    @Override
    protected void getData() {
        // getArguments must be non-null here. A missing "data" entry yields null and skips the
        // block, while an entry of another type makes the cast throw.
        CampusEnvironmentBean serializable = (CampusEnvironmentBean) getArguments().getSerializable("data");
        data = serializable;
        if (serializable != null) {
            tvItemMapTitle.setText(serializable.getCampus_name());
            tvMapTel.setText(data.getCampus_phone());
            // The listener reads data when the text is clicked, not now, so it dials whatever bean
            // data holds at that moment.
            tvMapTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.setTel(getActivity(), data.getCampus_phone());
                }
            });
            tvMapAdress.setText(data.getCampus_address());
            ImageUtils.setImage(context, ivItemMapLogo, data.getCampus_img(), R.mipmap.list_loading);
        }
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * This layout must contain every view the binding class looks up, or binding throws.
     */
    @Override
    protected int setContentView() {
        return R.layout.fragment_home_map_view;
    }

    /**
     * Bound like the fields above even though it is declared last. getData relies on it.
     */
    @BindView(R.id.tv_map_tel)
    TextView tvMapTel;
}
