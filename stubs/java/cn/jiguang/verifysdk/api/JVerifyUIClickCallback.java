/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk; not on Maven Central/Debian/npm, a carrier one-tap login
 * service not rebuilt here). */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/** Called when a custom view added to the login page is clicked. */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
