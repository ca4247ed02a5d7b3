/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk; not on Maven Central/Debian/npm, a carrier one-tap login
 * service not rebuilt here). */
package cn.jiguang.verifysdk.api;

/** code 6000 = success, content = login token, operator = carrier (CM/CU/CT); otherwise content is the message. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
