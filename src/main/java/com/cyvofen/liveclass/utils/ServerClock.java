package com.cyvofen.liveclass.utils;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the server's time: each server response sets it, and reads add the time elapsed on the
 * device since then, so changing the device clock has no effect. Before the first sync, or after
 * reset, the device clock is used.
 */
public final class ServerClock {

    /**
     * 0 means not synced; now falls back to the device clock.
     */
    private long syncedServerSec;
    /**
     * The elapsedRealtime value taken at the last sync.
     */
    private long syncedElapsedMillis;

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ServerClock INSTANCE = new ServerClock();
    }

    /**
     * Takes serverTimeSec as the server time now. 0 (no time in the response) counts as unknown.
     */
    public synchronized void setServerTimeSec(long serverTimeSec) {
        syncedServerSec = serverTimeSec;
        // elapsedRealtime keeps counting in deep sleep and ignores clock changes.
        syncedElapsedMillis = SystemClock.elapsedRealtime();
    }

    public void setLastSyncSec(long serverTimeSec) {
        setServerTimeSec(serverTimeSec);
    }

    /**
     * Server time of the last sync in seconds, 0 when there was none.
     */
    public synchronized long getLastSyncSec() {
        return syncedServerSec;
    }

    /**
     * Forgets the last sync; the device clock is used until the next one.
     */
    public synchronized void reset() {
        syncedServerSec = 0;
        syncedElapsedMillis = 0;
    }

    public synchronized long now(TimeUnit unit) {
        // Example: synced at 1,000,000 s when elapsedRealtime was 5,000 ms. At 8,000 ms this gives
        // 1,000,000,000 + 3,000 = 1,000,003,000 ms, i.e. 1,000,003 s. A negative server time also
        // counts as unknown.
        long nowMillis = syncedServerSec > 0
                ? TimeUnit.SECONDS.toMillis(syncedServerSec) + SystemClock.elapsedRealtime() - syncedElapsedMillis
                : System.currentTimeMillis();
        // convert truncates, so seconds drop the milliseconds.
        return unit.convert(nowMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Now in seconds.
     */
    public long now() {
        return now(TimeUnit.SECONDS);
    }

    public long getNowIn(TimeUnit unit) {
        return now(unit);
    }

    public long getTime(TimeUnit unit) {
        return now(unit);
    }

    public long currentTime(TimeUnit unit) {
        return now(unit);
    }

    public long getNowSec() {
        return now(TimeUnit.SECONDS);
    }

    public long getServerTimeSec() {
        return now(TimeUnit.SECONDS);
    }

    public long currentSeconds() {
        return now(TimeUnit.SECONDS);
    }
}
