/*
 * Reads a media file's duration in milliseconds through one shared MediaMetadataRetriever, created
 * by the holder class on first use.
 */
package com.cyvofen.liveclass.utils;

import android.media.MediaMetadataRetriever;

public class MediaUtil {

    private static class InstanceHolder {
        private static MediaUtil INSTANCE = new MediaUtil();
    }

    private MediaMetadataRetriever retriever;

    /**
     * Returns -1 when the duration key is missing or not numeric, because parseLong on null throws
     * and is caught. setDataSource is outside the try, so an unreadable path throws to the caller.
     */
    public static long getDurationMs(final String path) {
        final MediaMetadataRetriever retriever = InstanceHolder.INSTANCE.retriever;
        retriever.setDataSource(path);

        try {
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(duration);
        } catch (Exception ignore) {
            LogHelper.logThrowable("MediaUtil", "Error getting media duration", ignore);
            return -1;
        }
    }

    private MediaUtil() {
            retriever = new MediaMetadataRetriever();
    }
}
