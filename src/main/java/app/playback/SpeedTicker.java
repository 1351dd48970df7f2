/*
 * Background loop that polls every 200 ms and posts messages to a handler held weakly, so the
 * ticker never keeps the handler's owner alive. It posts what=1 at most once per second, what=2 on
 * every pass, and logs received-bytes throughput every 10 seconds. stop() clears a volatile flag
 * that each check in the loop reads, ending the thread after its current sleep.
 */
package app.playback;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import com.cyvofen.liveclass.utils.LogHelper;

import java.lang.ref.WeakReference;

public class SpeedTicker implements Runnable {

  private volatile boolean running = true;

  private WeakReference<Handler> handlerRef;

  public SpeedTicker(Handler handler) {
    handlerRef = new WeakReference<>(handler);
  }

  public void stop() {
    running = false;
  }

  private static final int delayMillis = 200;
  private static final long measureMillis = 10 * 1000;

  @Override
  public void run() {
    long startTick = System.currentTimeMillis();

    long oldBytes = TrafficStats.getTotalRxBytes();
    // Starting at 0 makes the first pass send message 1 immediately.
    long lastPositionTick = 0;
    while (running) {
      try {
        Thread.sleep(delayMillis);
      } catch (Exception e) {
        //ignore
      }

      if (handlerRef == null || !running) {
        return;
      }

      final long cur = System.currentTimeMillis();

      if (cur - lastPositionTick >= 1000) {
        final Handler handler = handlerRef.get();
        if (handler == null || !running) {
          return;
        }
        final Message msg = handler.obtainMessage(1);
        msg.sendToTarget();

        lastPositionTick = cur;
      }

      if (cur - startTick >= measureMillis) {
        if (!running) {
          return;
        }

        long newBytes = TrafficStats.getTotalRxBytes();
        // Bytes divided by milliseconds equals bytes per second / 1000, which is logged as KB/s.
        // For example, 5,000,000 bytes received over 10,000 ms gives 500.
        long speed = (newBytes - oldBytes) / (cur - startTick);

        LogHelper.log("VideoTriggerThread", "video speed is %s KB/s", speed);

        startTick = cur;
        oldBytes = newBytes;
      }

      Handler handler = handlerRef.get();
      if (handler == null || !running) {
        return;
      }
      final Message speedMsg = handler.obtainMessage(2);
      speedMsg.sendToTarget();
    }

    // On normal exit, pending tick messages are dropped so no stale updates arrive after stop.
    Handler handler = handlerRef.get();
    if (handler != null) {
      handler.removeMessages(2);
      handler.removeMessages(1);
    }

    handlerRef.clear();
  }
}
