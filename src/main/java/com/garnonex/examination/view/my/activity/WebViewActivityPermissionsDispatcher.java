/*
 * Guards a WebViewActivity action behind the CALL_PHONE permission. onNeedWithPermissionCheck runs
 * onNeed at once when the permission is already held. Otherwise it either hands onShow a request
 * object so the activity can explain first, or asks the system directly. The system's answer only
 * returns here if the activity passes it to onRequestPermissionsResult, which then ends in onNeed,
 * onNever or onDeni.
 */
package com.garnonex.examination.view.my.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WebViewActivityPermissionsDispatcher {
  /**
   * Request code that ties the system's answer back to this check; the result handler ignores any
   * other code.
   */
  private static final int REQUEST_ONNEED = 4;

  private static final String[] PERMISSION_ONNEED = new String[] {"android.permission.CALL_PHONE"};

  private WebViewActivityPermissionsDispatcher() {
  }

  static void onNeedWithPermissionCheck(WebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEED)) {
      target.onNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
        target.onShow(new WebViewActivityOnNeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
      }
    }
  }

  /**
   * A denial with no rationale left to show is treated as final and calls onNever; otherwise it is
   * an ordinary denial and calls onDeni.
   */
  static void onRequestPermissionsResult(WebViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONNEED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onNeed();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
          target.onNever();
        } else {
          target.onDeni();
        }
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the activity weakly so a pending rationale does not keep a finished activity alive; once
   * it is collected, proceed and cancel do nothing.
   */
  private static final class WebViewActivityOnNeedPermissionRequest implements PermissionRequest {
    private final WeakReference<WebViewActivity> weakTarget;

    private WebViewActivityOnNeedPermissionRequest(WebViewActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      WebViewActivity target = this.weakTarget.get();
      if (target == null) {
        return;
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
        return;
      }
    }

    @Override
    public void cancel() {
      WebViewActivity target = this.weakTarget.get();
      if (target == null) {
        return;
      } else {
        target.onDeni();
      }
    }
  }
}
