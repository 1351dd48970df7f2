/*
 * Loads the tomatomedia native library at class initialization so its one static native method is
 * linked before any call.
 */
package com.quavoto.mediatool;

public class TomatoVideoMix {

    static {
        System.loadLibrary("tomatomedia");
    }

    public static native int encodeAudioPCMs16leToM4AFile(String pcmFile, String m4aFile, int bitrate, String tempFile);

}
