/*
 * Drives the activity's CALL_PHONE permission flow: if it is already granted it runs onNeed;
 * otherwise it either hands onShow a request object to explain first, or asks the system at once.
 * The activity must pass its results to onRequestPermissionsResult, which calls onNeed, onDeni or
 * onNever.
 */
package com.garnonex.examination.view.home.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ActiveDetailActivityPermissionsDispatcher {
  /**
   * Request code used by both request paths; results under any other code are ignored.
   */
  private static final int REQUEST_ONNEED = 0;

  private static final String[] PERMISSION_ONNEED = new String[] {"android.permission.CALL_PHONE"};

  private ActiveDetailActivityPermissionsDispatcher() {
  }

  static void onNeedWithPermissionCheck(ActiveDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEED)) {
      target.onNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
        target.onShow(new ActiveDetailActivityOnNeedPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
      }
    }
  }

  static void onRequestPermissionsResult(ActiveDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONNEED:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.onNeed();
      } else {
        // A denial with no rationale to show is read as the user blocking future prompts, so
        // onNever runs; otherwise onDeni runs.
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

  private static final class ActiveDetailActivityOnNeedPermissionRequest implements PermissionRequest {
    private final WeakReference<ActiveDetailActivity> weakTarget;

    private ActiveDetailActivityOnNeedPermissionRequest(ActiveDetailActivity target) {
      // Held weakly so a pending rationale does not keep the activity alive; once it is gone,
      // proceed and cancel do nothing.
      this.weakTarget = new WeakReference<ActiveDetailActivity>(target);
    }

    @Override
    public void proceed() {
      ActiveDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ONNEED, REQUEST_ONNEED);
    }

    @Override
    public void cancel() {
      ActiveDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onDeni();
    }
  }
}
