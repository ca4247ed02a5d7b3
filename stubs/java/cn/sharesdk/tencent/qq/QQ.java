/* Stand-in for MobTech ShareSDK's QQ platform (ShareSDK is not on Maven Central/Debian/npm; a share and third-party
 * sign-in service not rebuilt here). See cn.sharesdk.framework.Platform. */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
