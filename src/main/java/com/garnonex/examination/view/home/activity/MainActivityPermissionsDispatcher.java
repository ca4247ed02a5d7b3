/*
 * Gates the update dialog behind read and write external storage permissions for MainActivity.
 * doAdvertisingActivityWithPermissionCheck calls doAdvertisingActivity at once when the
 * permissions are held. Otherwise it shows the activity's rationale dialog or asks the system
 * directly. MainActivity forwards onRequestPermissionsResult here, and request code 2 routes the
 * answer to doAdvertisingActivity or onNeverAsk.
 */
package com.garnonex.examination.view.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class MainActivityPermissionsDispatcher {
    private static final String[] PERMISSION_DOADVERTISINGACTIVITY = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Links every requestPermissions call here to the matching case in onRequestPermissionsResult.
     */
    private static final int REQUEST_DOADVERTISINGACTIVITY = 2;

    private MainActivityPermissionsDispatcher() {
    }

    //得到该权限
    static void doAdvertisingActivityWithPermissionCheck(MainActivity target) {
        // Both permissions must already be granted to skip the prompt. A rationale dialog takes
        // priority over a direct system request.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOADVERTISINGACTIVITY)) {
            target.doAdvertisingActivity();
        } else {
            //不得到权限，并且可以使用官方提供的方式进行重新申请
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                target.onShowRatWant(new MainActivityDoAdvertisingActivityPermissionRequest(target));
            } else {
                //申请权限
                ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
            }
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOADVERTISINGACTIVITY:
                //已经通过用户同意，自动调用
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doAdvertisingActivity();
                } else {
                    // 授权对话框勾选了“不再提醒”
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOADVERTISINGACTIVITY)) {
                        target.onNeverAsk();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to onShowRatWant so that its "允许" button can ask again. It holds the activity weakly,
     * so a dialog left pending does not keep the activity alive.
     */
    private static final class MainActivityDoAdvertisingActivityPermissionRequest implements PermissionRequest {
        //使用弱引用，避免长期持有Activity
        private final WeakReference<MainActivity> weakTarget;

        //构造函数
        private MainActivityDoAdvertisingActivityPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        //处理方式
        @Override
        public void proceed() {
            //获取到绑定的MainActivity
            MainActivity target = weakTarget.get();
            // If the activity has been collected, the request is dropped silently.
            if (target == null) {
                return;
            }
            //申请权限
            ActivityCompat.requestPermissions(target, PERMISSION_DOADVERTISINGACTIVITY, REQUEST_DOADVERTISINGACTIVITY);
        }

        /**
         * Does nothing. The rationale dialog's cancel button calls doAdvertisingActivity directly
         * instead.
         */
        @Override
        public void cancel() {
        }
    }
}
