/* Stand-in for MobTech ShareSDK's Wechat platform (ShareSDK is not on Maven Central/Debian/npm; a share and third-party
 * sign-in service not rebuilt here). See cn.sharesdk.framework.Platform. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
