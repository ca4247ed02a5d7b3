/* Stand-in for MobTech ShareSDK's Platform (ShareSDK is not on Maven Central/Debian/npm; a share and third-party
 * sign-in service not rebuilt here). There is no WeChat/QQ/Weibo client or ShareSDK service on this machine, so
 * showUser and share answer the listener with onError and an IllegalStateException saying the client is not
 * available; isAuthValid() is false. Callbacks are posted to the main looper. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** true = authorize through the web page rather than the installed client. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /** Fetches the profile of the given account (null = the signed-in user), authorizing first. */
    public void showUser(String account) {
        answerUnavailable(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        answerUnavailable(ACTION_SHARE);
    }

    private void answerUnavailable(int action) {
        final PlatformActionListener l = listener;
        final Throwable t = new IllegalStateException(name + " client is not available on this device");
        MAIN.post(() -> {
            if (l != null) {
                l.onError(this, action, t);
            }
        });
    }

    /** What to share: title, text, link and image address. */
    public static class ShareParams {
        private final Map<String, String> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }
    }
}
