/*
 * Exposes strings produced by native code in the "keys" library through one shared instance. The
 * static block loads that library when the class is initialized, so the native methods are linked
 * before any getter can run. Each public getter forwards straight to its private native
 * counterpart.
 */
package com.cyvofen.liveclass.utils;

public class KeysHelper {
    static {
        System.loadLibrary("keys");
    }

    private KeysHelper() {

    }

    /**
     * The holder class is initialized only on the first getInstance call. The instance is
     * therefore built lazily and exactly once, and the JVM's class initialization makes that
     * thread-safe.
     */
    public static KeysHelper getInstance() {
        return KeysHolder.instance;
    }

    private static class KeysHolder {
        private static KeysHelper instance = new KeysHelper();
    }

    public String getKey1() {
        return getNativeKey1();
    }

    public String getKey2() {
        return getNativeKey2();
    }

    public String getKey3() {
        return getNativeKey3();
    }

    public String getKey4() {
        return getNativeKey4();
    }

    public String getKey5() {
        return getNativeKey5();
    }

    public String getKey6() {
        return getNativeKey6();
    }

    public String getKey7() {
        return getNativeKey7();
    }

    public String getKey8() {
        return getNativeKey8();
    }

    public String getKey9() {
        return getNativeKey9();
    }

    public String getKey12(){
        return getNativeKey12();
    }

    private native String getNativeKey1();

    private native String getNativeKey2();

    private native String getNativeKey3();

    private native String getNativeKey4();

    private native String getNativeKey5();

    private native String getNativeKey6();

    private native String getNativeKey7();

    private native String getNativeKey8();

    private native String getNativeKey9();

    private native String getNativeKey12();
}
