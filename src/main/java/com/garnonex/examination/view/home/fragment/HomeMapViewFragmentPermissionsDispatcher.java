/*
 * Runs the location permission check for HomeMapViewFragment and routes the outcome to its
 * callbacks. onNeedWithPermissionCheck either calls onNeed at once, passes a request object to the
 * fragment's onShow, or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which chooses onNeed, onDeni or onNever. The request code links the
 * two halves.
 */
package com.garnonex.examination.view.home.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 这个可以实现对一个权限的动态申请
 */
final class HomeMapViewFragmentPermissionsDispatcher {

  /**
   * Matched in onRequestPermissionsResult; any other code falls into the default branch and is
   * ignored.
   */
  private static final int REQUEST_ONNEED = 1;

  /**
   * Both location permissions are requested together, and verifyPermissions requires every result
   * in grantResults to be granted.
   */
  private static final String[] PERMISSION_ONNEED = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private HomeMapViewFragmentPermissionsDispatcher() {}

  static void onNeedWithPermissionCheck(HomeMapViewFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONNEED)) {
      target.onNeed();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
        target.onShow(new HomeMapViewFragmentOnNeedPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_ONNEED, REQUEST_ONNEED);
      }
    }
  }

  static void onRequestPermissionsResult(HomeMapViewFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      default:
        break;
        case REQUEST_ONNEED:
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onNeed();
          } else {
            // A refusal with no rationale due is treated as the case where the system will not ask
            // again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEED)) {
              target.onNever();
            } else {
              target.onDeni();
            }
          }
          break;
    }
  }

  private static final class HomeMapViewFragmentOnNeedPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished fragment alive. proceed and cancel
     * do nothing once it is gone.
     */
    private final WeakReference<HomeMapViewFragment> weakTarget;

    private HomeMapViewFragmentOnNeedPermissionRequest(HomeMapViewFragment target) {
      this.weakTarget = new WeakReference<HomeMapViewFragment>(target);
    }

    @Override
      public void proceed() {
        HomeMapViewFragment target = weakTarget.get();
        if (target == null) {
          return;
        }
        target.requestPermissions(PERMISSION_ONNEED, REQUEST_ONNEED);
      }

    @Override
      public void cancel() {
        HomeMapViewFragment target = weakTarget.get();
        if (target == null) {
          return;
        }
        target.onDeni();
      }
  }
}
