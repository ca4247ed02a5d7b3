/* Stand-in for JiGuang JVerification's JVerifyUIConfig (not on Maven Central/Debian/npm; a carrier one-tap login
 * service not rebuilt here). The login page is not drawn: the settings are accepted and kept, and each custom view
 * gets a click listener that calls its JVerifyUIClickCallback, as it would on the page. */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(b.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    /** Page settings by setter name without "set", e.g. "NavColor". */
    public Map<String, Object> getSettings() {
        return settings;
    }

    /** addCustomView and addNavControlView views, in the order added. */
    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("NavColor", color); }
        public Builder setNavText(String text) { return put("NavText", text); }
        public Builder setNavTextColor(int color) { return put("NavTextColor", color); }
        public Builder setNavReturnBtnHidden(boolean hidden) { return put("NavReturnBtnHidden", hidden); }
        public Builder setNavTransparent(boolean transparent) { return put("NavTransparent", transparent); }
        public Builder setLogoWidth(int dp) { return put("LogoWidth", dp); }
        public Builder setLogoHeight(int dp) { return put("LogoHeight", dp); }
        public Builder setLogoHidden(boolean hidden) { return put("LogoHidden", hidden); }
        public Builder setLogoOffsetY(int dp) { return put("LogoOffsetY", dp); }
        public Builder setNumberColor(int color) { return put("NumberColor", color); }
        public Builder setNumberSize(int sp) { return put("NumberSize", sp); }
        public Builder setNumFieldOffsetY(int dp) { return put("NumFieldOffsetY", dp); }
        public Builder setLogBtnText(String text) { return put("LogBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("LogBtnTextColor", color); }
        public Builder setLogBtnTextSize(int sp) { return put("LogBtnTextSize", sp); }
        public Builder setLogBtnOffsetY(int dp) { return put("LogBtnOffsetY", dp); }
        public Builder setSloganTextColor(int color) { return put("SloganTextColor", color); }
        public Builder setSloganHidden(boolean hidden) { return put("SloganHidden", hidden); }
        public Builder setSloganOffsetY(int dp) { return put("SloganOffsetY", dp); }
        public Builder setPrivacyTextSize(int sp) { return put("PrivacyTextSize", sp); }
        public Builder setPrivacyOffsetX(int dp) { return put("PrivacyOffsetX", dp); }
        public Builder setPrivacyOffsetY(int dp) { return put("PrivacyOffsetY", dp); }
        public Builder setPrivacyCheckboxSize(int dp) { return put("PrivacyCheckboxSize", dp); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("AppPrivacyColor", new int[]{baseColor, linkColor});
        }

        /** finishFlag: close the login page after the click. */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            view.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClicked(v.getContext(), v);
                }
                if (finishFlag) {
                    // With finishFlag true, the real SDK closes its login page after the click.
                    // Here it only clears the stub's showing flag, because no page is drawn.
                    JVerificationInterface.dismissLoginAuthActivity();
                }
            });
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            return addCustomView(view, false, callback);
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
