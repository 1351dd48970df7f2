// Stand-in for MobTech SecVerify's UiSettings, which no registry serves: the styling of the one-tap page; that page never shows here, so the builder takes the calls and keeps nothing.
package com.mob.secverify.datatype;

public class UiSettings {
    private UiSettings() {
    }

    public static class Builder {
        public Builder setNavTextId(String value) {
            return this;
        }

        public Builder setNavTextSize(int value) {
            return this;
        }

        public Builder setNavTextBold(boolean value) {
            return this;
        }

        public Builder setNavCloseImgId(int value) {
            return this;
        }

        public Builder setLogoImgId(int value) {
            return this;
        }

        public Builder setLogoOffsetBottomY(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setNumberBold(boolean value) {
            return this;
        }

        public Builder setNumberOffsetBottomY(int value) {
            return this;
        }

        public Builder setNumberSizeId(int value) {
            return this;
        }

        public Builder setNumberColorId(int value) {
            return this;
        }

        public Builder setLoginBtnTextBold(boolean value) {
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            return this;
        }

        public Builder setLoginBtnTextId(String value) {
            return this;
        }

        public Builder setLoginBtnImgId(int value) {
            return this;
        }

        public Builder setLoginBtnOffsetBottomY(int value) {
            return this;
        }

        public Builder setSwitchAccOffsetBottomY(int value) {
            return this;
        }

        public Builder setSwitchAccText(String value) {
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            return this;
        }

        public Builder setSwitchAccColorId(int value) {
            return this;
        }

        public Builder setSwitchAccTextBold(boolean value) {
            return this;
        }

        public Builder setCheckboxScaleX(float value) {
            return this;
        }

        public Builder setCheckboxScaleY(float value) {
            return this;
        }

        public Builder setAgreementOffsetBottomY(int value) {
            return this;
        }

        public Builder setAgreementTextStart(String value) {
            return this;
        }

        public Builder setAgreementTextEnd(String value) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int value) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
