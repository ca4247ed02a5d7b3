/*
 * Shows the logged-in user's profile and lets them replace the avatar. onResume fills the name and
 * sex rows from the locally stored UserInfo, and tapping the name or sex row opens
 * ChangeCommonActivity. Tapping the head row goes through
 * PersoinDataActivityPermissionsDispatcher, which calls changeHead only once camera and storage
 * permissions are held. The avatar path runs from an album pick or camera capture to the system
 * crop screen, then onActivityResult re-encodes the cropped file, shows it with Glide and uploads
 * it with setIntent. The File fields carry paths between these separate activity-result callbacks,
 * so each step relies on the one before having set them.
 */
package com.garnonex.examination.view.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.Constants;
import com.lanretor.video.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.PermissionRequest;

public class PersoinDataActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.all_head)
    RelativeLayout allHead;
    @BindView(R.id.all_name)
    RelativeLayout allName;
    @BindView(R.id.all_sex)
    RelativeLayout allSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;

    /**
     * rootFile is the directory at Constants.LOGO_PATH, created in initView; captureFile is
     * temp.jpg inside it, written by the camera; cropFile is avatar.jpg inside it, written by the
     * crop screen and then re-encoded and uploaded.
     */
    private File cropFile, captureFile,rootFile;
    MyLoader myLoader;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: 1 tags the camera
     * capture, 2 the album pick and 3 the crop result.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    private static final int CROP_REQUEST_CODE = 3;

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is filled when getIsLogin() is false, so the layout's default texts stay.
        if (getIsLogin()) {
            LoginUtils.setUserIcon(mContext, ivAvator);
            UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
            // The name row prefers the nickname and falls back to the mobile number; when both are
            // empty the text view keeps what it showed before.
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tvName.setText(userInfo.getNickname());
            } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
                tvName.setText(userInfo.getMobile());
            }
            // Sex is stored as a string: empty shows 未设置, "0" shows 男, and any other value, for
            // example "1", shows 女.
            if (TextUtils.isEmpty(userInfo.getSex())) {
                tvSex.setText("未设置");
            } else if (userInfo.getSex().equals("0")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
        }
    }
    @Override
    protected void initView() {
        super.initView();
        myLoader = new MyLoader(this);
        getTitleView().setText("个人资料");
        getTvUserLogo().setVisibility(View.GONE);
        allHead.setOnClickListener(this);
        allName.setOnClickListener(this);
        allSex.setOnClickListener(this);
        // The directory must exist before the camera or crop screen is asked to write temp.jpg or
        // avatar.jpg into it; mkdirs also creates missing parents.
        rootFile = new File(Constants.LOGO_PATH);
        //判断根文件夹是否存在,不存在则创建
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_name:
                // Each row acts only when ClickUtils.isFastClick() returns true; the name and sex
                // rows open the same ChangeCommonActivity, passing 4 and 5.
                if (ClickUtils.isFastClick())
                    IntentUtils.startActivity(mContext, ChangeCommonActivity.class, 4);
                break;
            case R.id.all_sex:
                if (ClickUtils.isFastClick())
                    IntentUtils.startActivity(mContext, ChangeCommonActivity.class, 5);
                break;
            case R.id.all_head:
                if (ClickUtils.isFastClick())
                    PersoinDataActivityPermissionsDispatcher.changeHeadWithPermissionCheck(this);
        }
    }


    /**
     * Called by the dispatcher once permissions are held; shows a bottom popup offering album or
     * camera and dims the activity window while it is open.
     */
    void changeHead() {
        final View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final View popView = View.inflate(this, R.layout.pop_change_head, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is resized to the full display width and height, replacing the MATCH_PARENT
        // and WRAP_CONTENT given to the constructor.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        popupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        popupWindow.setHeight(height);
        // Alpha 0.4 dims the window behind the popup; the dismiss listener below restores 1.0
        // however the popup closes.
        CommonUtils.setWindowAlpha(0.4f, this);
        // A transparent background together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1.0f, PersoinDataActivity.this);
            }
        });
        View all = popView.findViewById(R.id.all);
        all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_album = (TextView) popView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) popView.findViewById(R.id.tv_camera);
        setViewClick(tv_album, popupWindow);
        setViewClick(tv_camera, popupWindow);
    }

    /**
     * Rationale dialog shown by the dispatcher; 下一步 asks for the permissions again through
     * request.proceed, and 取消 calls request.cancel, which does nothing further.
     */
    void onShowRat(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage("需要允许拍照/存储权限,用于拍摄或由相册中选取合适的头像照片,否则该功能无法使用!").
                setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();
    }

    /**
     * Shown after a denial the system will no longer prompt for; 设置 opens the app settings through
     * ToastUtils.openSetting, and 取消 only closes the dialog.
     */
    void onNeverAsk() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请允许APP获取部分权限,以免影响您的使用");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.openSetting(mContext);
            }
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PersoinDataActivityPermissionsDispatcher.onRequestPermissionsResult(PersoinDataActivity.this, requestCode, grantResults);
    }

    private void setViewClick(View btn, final PopupWindow popupWindow) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.tv_camera:
                        getCamera();
                        break;
                    case R.id.tv_album:
                        // The pick result comes back under code 2, with the chosen image's URI in
                        // the result intent's data.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setType("image/*");// 相片类型
                        startActivityForResult(intent, REQUEST_PERMISSION_WRITE);
                        break;
                }
            }
        });
    }

    private void getCamera() {
        // Without mounted external storage the method returns silently and nothing happens on the
        // tap.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        captureFile = new File(rootFile, "temp.jpg");

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 将拍照结果保存至captureFile中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, REQUEST_PERMISSION_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case REQUEST_PERMISSION_CAMERA:
                    // captureFile is null if the activity was recreated while the camera was open,
                    // so the same temp.jpg path is rebuilt; the camera has already written the
                    // photo there.
                    if (captureFile == null) {
                        captureFile = new File(rootFile, "temp.jpg");
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", captureFile);
                    } else {
                        uri = Uri.fromFile(captureFile);
                    }
                    cropPhoto(uri);// 裁剪图片
                    break;
                case REQUEST_PERMISSION_WRITE:
                    uri = data.getData();
                    cropPhoto(uri);// 裁剪图片
                    break;
                case CROP_REQUEST_CODE:
                    // saveImage rewrites avatar.jpg in place as JPEG, and that same path is then
                    // shown and uploaded.
                    saveImage(cropFile.getAbsolutePath());
                    Glide.with(this).load(cropFile.getAbsolutePath()).into(ivAvator);
                    Log.e("uriClipUri=====", "" + cropFile.getAbsolutePath());
                    setIntent(cropFile.getAbsolutePath());
                    break;
            }

        }
    }

    /**
     * 裁剪图片方法实现选择的头像直接显示(使用路径保存的文件)
     *
     * @param uri
     */
    private void cropPhoto(Uri uri) {

        // 剪裁后存贮的图,命名为:avatar.jpg.
        cropFile = new File(rootFile, "avatar.jpg");
        // 调用系统裁剪图片的方法.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // aspectX and aspectY of 1 force a square selection, and outputX and outputY ask for a 100
        // by 100 result.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // With return-data false the cropped image is not put in the result intent but written to
        // cropFile through EXTRA_OUTPUT, so the CROP_REQUEST_CODE branch reads the file.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        // The read grant lets the crop screen open the source URI, including the FileProvider URI
        // from the camera branch; the write grant covers the output URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * Decodes path and rewrites it as quality-100 JPEG into cropFile; returns that path, or null
     * when storage is unmounted, decoding fails or writing fails.
     */
    public String saveImage(String path) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return null;
        }
        // A null bitmap means the file at path is missing or is not a decodable image.
        Bitmap bt = BitmapFactory.decodeFile(path);
        if (bt == null) {
            return null;
        }
        try {
            // In the crop branch path is cropFile itself; the image was fully decoded into memory
            // first, so the same file can be overwritten here.
            FileOutputStream out = new FileOutputStream(cropFile);
            bt.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return cropFile.getAbsolutePath(); // 返回 cropFile 的绝对路径，作为显示的资源
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads the file at path as the multipart part named avatar through MyLoader.editAvatar and,
     * on success, records the new picture locally.
     */
    private void setIntent(final String path) {
        File fileHead = null;
        Log.e("uriClipUri2=====", "" + path);
        try {
            fileHead = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("uriClipUri3=====", "file:" + fileHead);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileHead);
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", fileHead.getName(), requestFile);
        DbUserInfoUtils.getInstance(mContext).getUserInfo();
        Log.e("uriClipUri4=====", "body:" + body);
        myLoader.editAvatar(body).subscribe(new MySubscriber<BaseBean<BaseResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<BaseResponseBean> baseBean) {
                // Only code 1 counts as success; any other code leaves the local record unchanged
                // and shows no message.
                if (baseBean.getCode() == 1) {
                    ToastUtils.ToastMessage(mContext, "修改头像成功");
                    UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
                    // HeadUpdateTime becomes the current epoch milliseconds as a string, and
                    // setUserIcon then redraws the avatar from the updated record.
                    userInfo.setHeadUpdateTime("" + new Date().getTime());
                    userInfo.setPicture(path);
                    DbUserInfoUtils.getInstance(mContext).update(userInfo);
                    LoginUtils.setUserIcon(mContext, ivAvator);
                }
            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                super.onFail(responeThrowable);
                ToastUtils.ToastMessage(mContext, "修改头像失败");
            }

            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * Sends the file under key avatar through MyLoader.updateUserInfo, updates the local record
     * the same way on success, and finishes the activity in onFinish whether or not the call
     * succeeded.
     */
    private void updateInfo(File file, final String path) {
        HashMap params = new HashMap<>();
        params.put("avatar", file);
        Log.e("uri", "params:" + params);
        myLoader.updateUserInfo(params).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                ToastUtils.ToastMessage(mContext, "修改成功!");
                UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
                userInfo.setHeadUpdateTime("" + new Date().getTime());
                userInfo.setPicture(path);
                DbUserInfoUtils.getInstance(mContext).update(userInfo);
                LoginUtils.setUserIcon(mContext, ivAvator);
            }

            @Override
            protected void onFinish() {
                finish();
            }
        });
    }
}
