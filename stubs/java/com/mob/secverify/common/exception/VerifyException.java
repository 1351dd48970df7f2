// Stand-in for MobTech SecVerify's VerifyException, which no registry serves: why a one-tap verification failed.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
