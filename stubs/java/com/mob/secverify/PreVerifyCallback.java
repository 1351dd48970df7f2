// Stand-in for MobTech SecVerify's PreVerifyCallback, which no registry serves: the outcomes of a one-tap pre-verification.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
