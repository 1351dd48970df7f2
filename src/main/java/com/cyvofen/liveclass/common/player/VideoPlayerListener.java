package com.cyvofen.liveclass.common.player;

/**
 * Callbacks of a VideoPlayer, on the main thread.
 */
public interface VideoPlayerListener {

    void onPrepared(VideoPlayer mp);

    void onStart(VideoPlayer mp);

    void onCompletion(VideoPlayer mp);

    void onBufferingUpdate(VideoPlayer mp, int percent);

    /**
     * @return true when the info was handled
     */
    boolean onInfo(VideoPlayer mp, int what, int extra);

    void onSeekComplete(VideoPlayer mp, int width, int height);

    /**
     * The new size of the video frames.
     */
    void onVideoSizeChanged(VideoPlayer mp, int width, int height);
}
