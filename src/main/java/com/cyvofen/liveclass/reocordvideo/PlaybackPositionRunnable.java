/*
 * Wraps one progress update so it can run later; run passes the stored position and duration to
 * the record task's updateRecordProgress.
 */
package com.cyvofen.liveclass.reocordvideo;

public final class PlaybackPositionRunnable implements Runnable {
    public final VideoPlayController.RecordTask task;
    public final long position;
    public final long duration;

    @Override
    public final void run() {
        this.task.updateRecordProgress(this.position, this.duration);
    }

    public PlaybackPositionRunnable(VideoPlayController.RecordTask task, long position, long duration) {
        this.task = task;
        this.position = position;
        this.duration = duration;
    }
}
