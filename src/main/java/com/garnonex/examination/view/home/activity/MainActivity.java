/*
 * Hosts the app's main screen: a bottom RadioGroup switches between four tab fragments placed in
 * R.id.fl, and a button opens a WeChat mini-program page. initView creates or reuses the
 * fragments, and onCheckedChanged hides every existing tab before showing or lazily adding the
 * selected one. initData asks the presenter for version info and a popup ad, and the results
 * arrive in onSuccessVersion and onSuccessShowupad. A differing server version goes through
 * MainActivityPermissionsDispatcher's storage check before doAdvertisingActivity shows the update
 * dialog. A valid ad is stored in bannerBean and shown by showAdDialog, which closes on its own
 * when a countdown ends.
 */
package com.garnonex.examination.view.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseMvpActivity;
import com.garnonex.examination.impl.MainView;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MshowUpadBean;
import com.garnonex.examination.model.bean.VersionBean;
import com.garnonex.examination.presenter.MainPresenter;
import com.garnonex.examination.utils.CountDownMSTimerUtils;
import com.garnonex.examination.utils.WxinUtils;
import com.garnonex.examination.view.home.fragment.FindFragment;
import com.garnonex.examination.view.home.fragment.HomeFragment;
import com.garnonex.examination.view.home.fragment.LiuxueFragment;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.view.my.fragment.MeFragment;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.AppManager;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.sunupdate.CheckVersion;
import com.lanretor.sunupdate.Config;
import com.lanretor.sunupdate.InstallApkUtils;
import com.lanretor.video.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView, RadioGroup.OnCheckedChangeListener {
    //主页面:首页和学习数据统计切换按钮
    @BindView(R.id.rg_oper)
    RadioGroup rg_oper;
    /*******************************************************************/
    /*******************************************************************/

    @BindView(R.id.iv_winxin_techer)
    ImageView iv_winxin_techer;

    private List<Fragment> mFragments = new ArrayList<>();

    /*******************************************************************/
    /*******************************************************************/
    private HomeFragment mHomeFragment;//首页
    private FindFragment findFragment;//熟读
    private LiuxueFragment liuxueFragment;//留学
    private MeFragment meFragment;//我的
    private FragmentManager fm;
    FragmentTransaction transaction;
    /**
     * Tag under which the home fragment is added and looked up. initView and onCheckedChanged must
     * use the same string so that a restored instance is found rather than added a second time.
     */
    private static String homepage = "mAnalysisFragment";
    private boolean isClick;
    private SharedPreferences preference;
    private FragmentTransaction transaction1;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint, because the current time minus 0 is far above 2000.
     */
    private long firstTime = 0;

    /**
     * 布置layout之前对于intent的预处理
     *
     * @param savedInstanceState
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {
        super.initBefore(savedInstanceState);
        //加载layout之前要做的事情
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        rg_oper.setOnCheckedChangeListener(this);
        /*
         * 加载 Fragment ---- 开始*/
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // Looking fragments up by tag lets instances that the FragmentManager restored after the
        // activity was recreated be reused, so the tab switch can hide or show them instead of
        // stacking new copies.
        mHomeFragment = (HomeFragment) fm.findFragmentByTag(homepage);
        meFragment = (MeFragment) fm.findFragmentByTag("meFragment");
        findFragment = (FindFragment) fm.findFragmentByTag("findFragment");
        liuxueFragment = (LiuxueFragment) fm.findFragmentByTag("liuxueFragment");

//        默认为首页---加载首页
        FragmentManager manager = getSupportFragmentManager();
        // Only the home tab is created up front, using replace under the homepage tag. The other
        // tabs stay null until their button is first checked.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            manager.beginTransaction().replace(R.id.fl, mHomeFragment, homepage).commit();
        }
        /*
         * 加载 Fragment 结束---- */
        /**
         *  跳转到微信小程序按钮
         *   "path":pages/zhuanti/tkjs
         */
        iv_winxin_techer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxinUtils.WXLaunch(mContext, "YOUR_MINIPROGRAM_ID", "pages/zhuanti/tkjs");
            }
        });
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. For example, a first press at t=10,000 (firstTime 0)
        // shows the toast and stores 10,000. A press at 11,500 differs by 1,500, so every activity
        // tracked by AppManager is finished and the process exits. A press at 12,500 instead would
        // show the hint again.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests are answered asynchronously through the MainView callbacks
        // onSuccessVersion and onSuccessShowupad, in no guaranteed order.
        presenter.getVersion();
        presenter.showUpad();
        //当前tab是否是答题的tab
        boolean snp_ishome_active = (Boolean) SPUtils.getData(mContext, "homeactivetag", false);
        //未登陆跳转到Collection1Activity
        if (!getIsLogin()) {
            // When getIsLogin reports no login, Collection1Activity is started on top of this
            // screen. The version and ad requests above have already been issued.
            IntentUtils.startActivity(this, Collection1Activity.class);
        }
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this, true);
    }

//获取到版本信息
private VersionBean versionBean;
//获取到广告轮播图信息
private  MshowUpadBean bannerBean;
    /**
     * Keeps the server's VersionBean in a field because doAdvertisingActivity reads it later,
     * possibly after a permission round trip. The result then decides between saving update info
     * and starting the update, or clearing the saved code and deleting the old APK.
     */
    @Override
    public void onSuccessVersion(BaseBean<VersionBean> data) {
        versionBean = data.getData();
        String verson = ToastUtils.getVerson(mContext);
        String beanVersion = versionBean.getVersion();
        Log.e(TAG, "版本信息 versionBean：" + versionBean.toString());
        Log.e(TAG, "版本信息 beanVersion：" + beanVersion);
        Log.e(TAG, "版本信息 verson：" + verson);
        // Assigned before either branch, so the APK path is set whichever path runs.
        Config.saveFilePath = Environment.getExternalStorageDirectory().getPath() + "/日语考试题库.apk";
        // An update is offered only when the local version is known, differs from the server's,
        // and the server value is not "1.9.9". For example, local "1.2.0" with server "1.3.0"
        // takes this branch. Local "1.3.0" with server "1.3.0" falls to the else branch.
        if (!TextUtils.isEmpty(verson)
                && !verson.equals(beanVersion)
                && !beanVersion.equals("1.9.9")) {//版本号不相等
            // 保存版本号
            // 保存版本信息
            SPUtils.putData(mContext, "versionInfos", "versionCode", beanVersion);
            SPUtils.putData(mContext, "versionInfos", "versionUrl", versionBean.getDownload_url());
            SPUtils.putData(mContext, "versionInfos", "versionInfo", versionBean.getDescription());
            MainActivityPermissionsDispatcher.doAdvertisingActivityWithPermissionCheck(MainActivity.this);
        } else {//版本号相等，删除apk
            // An empty versionCode is stored so that no saved update info remains.
            SPUtils.putData(mContext, "versionInfos", "versionCode", "");
            InstallApkUtils.deleteOldApk();
        }
    }
    //弹窗广告信息
    @Override
    public void onSuccessShowupad(BaseBean<MshowUpadBean> mshowUpadBeanBaseBean) {
        Log.e(TAG, "显示弹窗广告 onSuccessShowupad：");
        //判断弹窗广告
        if (mshowUpadBeanBaseBean.getCode() == 1 && mshowUpadBeanBaseBean.getData() != null &&
                !TextUtils.isEmpty(mshowUpadBeanBaseBean.getData().getBanner_img()) &&
                !TextUtils.isEmpty(mshowUpadBeanBaseBean.getData().getBanner_url())) {
            // The field must be set before showAdDialog runs, because that method reads bannerBean
            // rather than taking a parameter.
            bannerBean = mshowUpadBeanBaseBean.getData();
            // 在主线程显示对话框
            runOnUiThread(()->{
                showAdDialog();
            });
        } else {
            // When the ad response is unusable, any ad dialog already on screen is closed instead
            // of left showing stale content.
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
        }
    }

    @Override
    public void onFial(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled and a showing dialog dismissed here so neither outlives the
        // activity's window.
        super.onDestroy();
        //销毁消息的接收器
        EventBus.getDefault().unregister(this);
        // 清理资源
        if (adTimer != null) {
            adTimer.cancel();
        }

        // 关闭对话框
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    @Override
    public void onShow() {
    }
    @Override
    public void onFinish() {
    }

    /**
     * 底部按钮的监听事件
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.e(TAG, "onCheckedChanged：：checkedId" + checkedId);
        // Every tab change builds a fresh transaction: hide each fragment that exists, then show
        // or add only the selected one. This keeps exactly one tab visible in R.id.fl without
        // recreating fragments.
        transaction = fm.beginTransaction();
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (liuxueFragment != null) {
            transaction.hide(liuxueFragment);
        }
        Log.e(TAG, "onCheckedChanged：：mHomeFragment = " + mHomeFragment);
        Log.e(TAG, "onCheckedChanged：：meFragment = " + meFragment);
        Log.e(TAG, "onCheckedChanged：：findFragment = " + findFragment);
        Log.e(TAG, "onCheckedChanged：：liuxueFragment = " + liuxueFragment);
        // For example, the first check of rd_daily finds findFragment null, so it is created and
        // added under "findFragment". Later checks only show it, which keeps its state.
        if (checkedId == R.id.rd_analysis) {
            Log.e(TAG, "onCheckedChanged：：首頁");
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
                transaction.add(R.id.fl, mHomeFragment, homepage);
            } else {
                transaction.show(mHomeFragment);
            }
        } else if (checkedId == R.id.rd_daily) {
            Log.e(TAG, "onCheckedChanged：：學習");
            if (findFragment == null) {
                findFragment = new FindFragment();
                transaction.add(R.id.fl, findFragment, "findFragment");
            } else {
                transaction.show(findFragment);
            }
        }else if (checkedId == R.id.rd_liuxue) {
            Log.e(TAG, "onCheckedChanged：：留學");
            if (liuxueFragment == null) {
                liuxueFragment = new LiuxueFragment();
                transaction.add(R.id.fl, liuxueFragment, "liuxueFragment");
            } else {
                transaction.show(liuxueFragment);
            }
        } else if (checkedId == R.id.rd_me) {
            Log.e(TAG, "onCheckedChanged：：我的");
            if (meFragment == null) {
                meFragment = new MeFragment();
                transaction.add(R.id.fl, meFragment, "meFragment");
            } else {
                transaction.show(meFragment);
            }
        }
        // The hides and the show or add are applied together in this single commit.
        transaction.commit();

    }

    /**
     * Relies on versionBean, which is set in onSuccessVersion before any path that reaches this
     * method.
     */
    void doAdvertisingActivity() {
        CheckVersion checkVersion = new CheckVersion(mContext, versionBean.getDescription(), versionBean.getDownload_url());
        checkVersion.showUpdate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which maps request code 2 to doAdvertisingActivity
        // or onNeverAsk.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //当用户拒绝提供权限
    public void onShowRatWant(PermissionRequest request) {
        // Rationale dialog shown when the system says an explanation is due. "允许" asks for the
        // permissions again through request.proceed, and "取消" still shows the update dialog.
        new AlertDialog.Builder(this).setMessage("需要允许存储等权限,否则APP部分功能无法使用!")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doAdvertisingActivity();
                Log.e("权限","doAdvertisingActivity1");
            }
        }).show();
    }

    //当用拒绝了提供权限，且勾选了"不再提醒"
    public void onNeverAsk() {
        // Shown when the permissions are denied and the system will not ask again. "取消" still
        // shows the update, and "设置" sends the user to the system settings through
        // ToastUtils.openSetting.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("请允许APP获取部分权限,以免影响您的使用");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doAdvertisingActivity();
                Log.e("权限","doAdvertisingActivity2");
            }
        });
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.openSetting(mContext);
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
    //app启动广告弹窗
    // 添加成员变量
    private Dialog adDialog;
    /**
     * Shared by showAdDialog, the dialog's click handlers and onDestroy, so any of these paths can
     * stop the countdown.
     */
    private CountDownMSTimerUtils adTimer;
    private TextView btnSkipAd;
    private ImageView adImageView;
    // 显示广告对话框的方法
    private void showAdDialog() {
        // 没有广告图片或链接，不显示对话框
        if (bannerBean == null || TextUtils.isEmpty(bannerBean.getBanner_img()) ||
                TextUtils.isEmpty(bannerBean.getBanner_url())) {
            // Checks the same conditions again because this method reads the bannerBean field, not
            // the response that triggered it.
            return;
        }
        // 创建Dialog
        adDialog = new Dialog(this, R.style.CustomDialogStyle);
        // 使用dialog_ad_main.xml布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ad_main, null);
        adDialog.setContentView(view);
        // 设置点击外部不关闭
        adDialog.setCanceledOnTouchOutside(false);
        // Kept in a field, while the close and skip buttons are only needed inside this method.
        adImageView = view.findViewById(R.id.ad_image);
        TextView adBtnClose = view.findViewById(R.id.btn_close);
        TextView adBtnSkip = view.findViewById(R.id.btn_skip);

        // 设置广告图片
        ImageUtils.setImage(this, adImageView,bannerBean.getBanner_img(),R.mipmap.list_loading);

        // 设置广告点击事件
        adImageView.setOnClickListener(v -> {
            // The countdown is stopped before leaving for WebViewActivity, so its finish callback
            // cannot fire on a dialog that is being dismissed.
            if (adTimer != null){
                adTimer.cancel();
            }
            //跳转到webviews
            Intent intent = new Intent(this, WebViewActivity.class);
            // WebViewActivity receives the ad link under "path" and an empty "title".
            intent.putExtra("path", bannerBean.getBanner_url());
            intent.putExtra("title", "");
            startActivity(intent);
            adDialog.dismiss();
        });

        // 设置关闭按钮点击事件
        adBtnClose.setOnClickListener(v -> {
            if (adTimer != null){
                adTimer.cancel();
            }
            adDialog.dismiss();
        });

        // 跳过按钮显示倒计时，结束后关闭对话框
        adTimer = new CountDownMSTimerUtils(adBtnSkip, 50000, 1000,"跳过",1);
        adTimer.start();
        adTimer.setTimeIsFinsh(() -> {
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
        });
        // 设置窗口宽度
        Window window = adDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is 90% of the screen width. For example, a 1080 px wide display gives
            // (int)(1080 × 0.9) = 972 px.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setAttributes(params);
        }
        // 显示对话框
        adDialog.show();
    }
    // 关闭广告对话框并停止计时
    private void closeAdDialog() {
        // Both null checks let this run even before any ad dialog or timer has been created.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
    }
}
