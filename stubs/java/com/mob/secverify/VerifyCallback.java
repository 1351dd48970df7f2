// Stand-in for MobTech SecVerify's VerifyCallback, which no registry serves: the outcomes of a one-tap verification.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public abstract class VerifyCallback {
    public abstract void onComplete(VerifyResult result);

    public abstract void onFailure(VerifyException e);

    public abstract void onOtherLogin();

    public abstract void onUserCanceled();
}
