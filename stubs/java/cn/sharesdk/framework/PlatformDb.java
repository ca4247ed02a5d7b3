/* Stand-in for MobTech ShareSDK's per-platform account store (ShareSDK is not on Maven Central/Debian/npm; a share and
 * third-party sign-in service not rebuilt here). Kept in memory; empty until an authorization succeeds, which never
 * happens with this stand-in, so every getter answers null. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String getToken() {
        return values.get("token");
    }

    public String getUserId() {
        return values.get("userId");
    }

    public String getUserName() {
        return values.get("userName");
    }

    public String getUserIcon() {
        return values.get("userIcon");
    }

    /** "m" or "f" once known. */
    public String getUserGender() {
        return values.get("userGender");
    }

    void clear() {
        values.clear();
    }
}
