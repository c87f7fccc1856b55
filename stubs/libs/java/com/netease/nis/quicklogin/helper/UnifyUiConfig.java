/*
 * Stand-in for NetEase one-click login's UnifyUiConfig (com.netease.nis.quicklogin, not served):
 * the look of the carrier's authorisation page. The stand-in shows no such page, so the builder
 * takes each setting that LoginDirectActivity makes and keeps none of them.
 */
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class UnifyUiConfig {

    private UnifyUiConfig() {
    }

    public static class Builder {
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setStatusBarDarkColor(boolean value) { return this; }
        public Builder setNavigationTitle(String value) { return this; }
        public Builder setNavigationTitleColor(int value) { return this; }
        public Builder setNavigationBackgroundColor(int value) { return this; }
        public Builder setNavigationIcon(String value) { return this; }
        public Builder setNavigationBackIconWidth(int value) { return this; }
        public Builder setNavigationBackIconHeight(int value) { return this; }
        public Builder setHideNavigation(boolean value) { return this; }
        public Builder setLogoIconName(String value) { return this; }
        public Builder setLogoIconDrawable(Drawable value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoXOffset(int value) { return this; }
        public Builder setLogoTopYOffset(int value) { return this; }
        public Builder setHideLogo(boolean value) { return this; }
        public Builder setMaskNumberColor(int value) { return this; }
        public Builder setMaskNumberSize(int value) { return this; }
        public Builder setMaskNumberTypeface(Typeface value) { return this; }
        public Builder setMaskNumberXOffset(int value) { return this; }
        public Builder setMaskNumberTopYOffset(int value) { return this; }
        public Builder setMaskNumberBottomYOffset(int value) { return this; }
        public Builder setSloganSize(int value) { return this; }
        public Builder setSloganColor(int value) { return this; }
        public Builder setSloganXOffset(int value) { return this; }
        public Builder setSloganTopYOffset(int value) { return this; }
        public Builder setSloganBottomYOffset(int value) { return this; }
        public Builder setLoginBtnText(String value) { return this; }
        public Builder setLoginBtnTextColor(int value) { return this; }
        public Builder setLoginBtnBackgroundRes(String value) { return this; }
        public Builder setLoginBtnWidth(int value) { return this; }
        public Builder setLoginBtnHeight(int value) { return this; }
        public Builder setLoginBtnTextSize(int value) { return this; }
        public Builder setLoginBtnXOffset(int value) { return this; }
        public Builder setLoginBtnTopYOffset(int value) { return this; }
        public Builder setLoginBtnBottomYOffset(int value) { return this; }
        public Builder setHidePrivacyCheckBox(boolean value) { return this; }
        public Builder setPrivacyTextMarginLeft(int value) { return this; }
        public Builder setPrivacyMarginLeft(int value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacySize(int value) { return this; }
        public Builder setPrivacyTopYOffset(int value) { return this; }
        public Builder setPrivacyBottomYOffset(int value) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean value) { return this; }
        public Builder setPrivacyCheckBoxWidth(int value) { return this; }
        public Builder setPrivacyCheckBoxHeight(int value) { return this; }
        public Builder setCheckedImageDrawable(Drawable value) { return this; }
        public Builder setUnCheckedImageDrawable(Drawable value) { return this; }

        /**
         * Ignores context and returns a config that holds none of the settings, unlike the SDK,
         * whose built config carries them to its authorisation page.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
