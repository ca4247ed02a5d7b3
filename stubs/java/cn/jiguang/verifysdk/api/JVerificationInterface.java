/* Stand-in for JiGuang JVerification's JVerificationInterface (not on Maven Central/Debian/npm; a carrier one-tap login
 * service not rebuilt here). Answers as a device whose number the carrier has confirmed: loginAuth gives code 6000 with
 * a fresh login token per call (the app's server decrypts it via user/Phonedecrypt) and operator "CM".
 * No page is drawn; the custom UI config is only kept. Callbacks are posted to the main looper. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JVerificationInterface {
    public static final int CODE_LOGIN_SUCCESS = 6000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean authPageShowing;
    private static JVerifyUIConfig uiConfig;

    /** Whether one-tap login can be used on this network; always so here. */
    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** autoFinish false: the login page stays "open" until dismissLoginAuthActivity. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        authPageShowing = !autoFinish;
        String token = "jv-" + UUID.randomUUID();
        MAIN.post(() -> listener.onResult(CODE_LOGIN_SUCCESS, token, "CM"));
    }

    public static void dismissLoginAuthActivity() {
        authPageShowing = false;
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        boolean wasShowing = authPageShowing;
        authPageShowing = false;
        MAIN.post(() -> callback.onResult(wasShowing ? 0 : 1, wasShowing ? "dismissed" : "no login page to dismiss"));
    }
}
