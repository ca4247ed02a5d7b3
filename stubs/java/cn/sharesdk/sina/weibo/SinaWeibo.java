/* Stand-in for MobTech ShareSDK's SinaWeibo platform (ShareSDK is not on Maven Central/Debian/npm; a share and third-party
 * sign-in service not rebuilt here). See cn.sharesdk.framework.Platform. */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
