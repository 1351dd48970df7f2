// Stand-in for MobTech SecVerify's CustomUIRegister, which no registry serves: one-tap login can't be had, so its page never shows and the views added to it are not shown either.
package com.mob.secverify;

import android.view.View;

import java.util.List;

public class CustomUIRegister {
    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }
}
