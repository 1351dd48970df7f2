package analytics;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.AppVersionUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends AnalyticsEvents to the statistics SDK through StatisticsUtil. Events tracked before
 * start() (which the home screen calls) wait and are sent when it runs.
 */
public class AnalyticsClient {

    private static final AnalyticsClient instance = new AnalyticsClient();

    /**
     * Events tracked before start(), in the order they were tracked. start() sends them and then
     * empties the list.
     */
    private final List<AnalyticsEvent> pending = new ArrayList<>();

    private boolean started;

    private AnalyticsClient() {
    }

    public static AnalyticsClient getInstance() {
        return instance;
    }

    /**
     * Sends every waiting event, then lets later events go out at once. A second call finds the
     * queue empty.
     */
    public synchronized void start() {
        started = true;
        for (AnalyticsEvent event : pending) {
            send(event);
        }
        pending.clear();
    }

    /**
     * Synchronized with start(), so an event cannot be queued after the queue has been flushed and
     * then be left behind.
     */
    public synchronized void track(AnalyticsEvent event) {
        if (started) {
            send(event);
        } else {
            pending.add(event);
        }
    }

    public void log(AnalyticsEvent event) {
        track(event);
    }

    public String getAppVersion() {
        return AppVersionUtil.getCurrentVersion();
    }

    private static void send(AnalyticsEvent event) {
        StatisticsUtil.getInstance().onEvent(LiveApplication.getAppContext(), event.getAction(), event.getProperties());
    }
}
