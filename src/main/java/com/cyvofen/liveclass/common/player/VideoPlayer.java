package com.cyvofen.liveclass.common.player;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A video player that draws on a SurfaceHolder and reports to a VideoPlayerListener. prepareAsync
 * ends in the listener's onPrepared; play starts or resumes playback there.
 */
public interface VideoPlayer {

    /**
     * @param dataSource the address to play
     * @param cachedUrl the address of the same video in the local cache, or the same address
     */
    void setDataSource(String dataSource, String cachedUrl) throws IOException;

    void setDisplay(SurfaceHolder holder);

    /**
     * Returns before preparation ends; play belongs after the listener's onPrepared.
     */
    void prepareAsync();

    void play();

    void pause();

    void stop();
}
