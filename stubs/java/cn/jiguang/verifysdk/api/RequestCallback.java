/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk; not on Maven Central/Debian/npm, a carrier one-tap login
 * service not rebuilt here). */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
