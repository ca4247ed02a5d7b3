/*
 * Makes changeHead wait until the camera permission and both external-storage permissions are
 * held. changeHeadWithPermissionCheck calls changeHead at once when all three are granted, and
 * otherwise shows the activity's rationale dialog or asks the system directly. The activity
 * forwards the system's answer to onRequestPermissionsResult, which calls changeHead on a full
 * grant and onNeverAsk when the system will no longer prompt.
 */
package com.garnonex.examination.view.my.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersoinDataActivityPermissionsDispatcher {
  private static final int REQUEST_CHANGEHEAD = 3;

  private static final String[] PERMISSION_CHANGEHEAD = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PersoinDataActivityPermissionsDispatcher() {
  }

  static void changeHeadWithPermissionCheck(PersoinDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHANGEHEAD)) {
      target.changeHead();
    } else {
      // A rationale is due after an earlier plain denial; the request object then holds back the
      // system prompt until the dialog calls proceed.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGEHEAD)) {
        target.onShowRat(new PersoinDataActivityChangeHeadPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEAD, REQUEST_CHANGEHEAD);
      }
    }
  }

  static void onRequestPermissionsResult(PersoinDataActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHANGEHEAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.changeHead();
      } else {
        // A denial with no rationale due means the system will not prompt again, so onNeverAsk
        // points the user to settings; an ordinary denial does nothing.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHANGEHEAD)) {
          target.onNeverAsk();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class PersoinDataActivityChangeHeadPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a dialog outliving the activity does not keep it alive; proceed does nothing
     * once it has been collected.
     */
    private final WeakReference<PersoinDataActivity> weakTarget;

    private PersoinDataActivityChangeHeadPermissionRequest(PersoinDataActivity target) {
      this.weakTarget = new WeakReference<PersoinDataActivity>(target);
    }

    @Override
    public void proceed() {
      PersoinDataActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHANGEHEAD, REQUEST_CHANGEHEAD);
    }

    @Override
    public void cancel() {
    }
  }
}
