// Stand-in backend (test scope): the home screen's state of one stand-in server: the user activities it pops up, banners and the little classes of each course.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One HomeState belongs to each State ({@link #of(State)}); every method locks it. It starts
 * empty: tests add the activities, banners and little classes they need.
 */
public class HomeState {

    private static final Map<State, HomeState> BY_STATE = new WeakHashMap<>();

    private final List<Activity> activities = new ArrayList<>();
    private final List<Banner> banners = new ArrayList<>();
    private final List<LittleClass> littleClasses = new ArrayList<>();
    private int nextId = 1;

    public static HomeState of(State state) {
        synchronized (BY_STATE) {
            HomeState home = BY_STATE.get(state);
            if (home == null) {
                home = new HomeState();
                BY_STATE.put(state, home);
            }
            return home;
        }
    }

    /** An activity shown to every user between its start and end (seconds since the epoch). */
    public static class Activity {
        public final int id;
        public String title;
        public String imageUrl;
        /** How the app opens it (ActionRouter): jump type and its JSON data. */
        public int jumpType;
        public String jumpData = "{}";
        public long startSec;
        public long endSec;
        /** 1 online, 0 taken down (not listed). */
        public int status = 1;

        Activity(int id) {
            this.id = id;
        }
    }

    /** A banner valid between its start and end (seconds since the epoch). */
    public static class Banner {
        public final int id;
        public String imageUrl;
        public int jumpType;
        public String jumpData = "{}";
        public long startSec;
        public long endSec;

        Banner(int id) {
            this.id = id;
        }
    }

    /** A little class ("小讲堂") of a course; lastModified is in seconds since the epoch. */
    public static class LittleClass {
        public final int id;
        public final int categoryId;
        public String title;
        public long lastModified;

        LittleClass(int id, int categoryId) {
            this.id = id;
            this.categoryId = categoryId;
        }
    }

    public synchronized Activity addActivity(String title, String imageUrl, long startSec, long endSec) {
        Activity a = new Activity(nextId++);
        a.title = title;
        a.imageUrl = imageUrl;
        a.startSec = startSec;
        a.endSec = endSec;
        activities.add(a);
        return a;
    }

    public synchronized Banner addBanner(String imageUrl, long startSec, long endSec) {
        Banner b = new Banner(nextId++);
        b.imageUrl = imageUrl;
        b.startSec = startSec;
        b.endSec = endSec;
        banners.add(b);
        return b;
    }

    public synchronized LittleClass addLittleClass(int categoryId, String title, long lastModified) {
        LittleClass c = new LittleClass(nextId++, categoryId);
        c.title = title;
        c.lastModified = lastModified;
        littleClasses.add(c);
        return c;
    }

    /** The activities that are online and not over at nowSec. */
    public synchronized List<Activity> activitiesAt(long nowSec) {
        List<Activity> result = new ArrayList<>();
        for (Activity a : activities) {
            if (a.status == 1 && a.endSec >= nowSec) {
                result.add(a);
            }
        }
        return Collections.unmodifiableList(result);
    }

    /** The banners whose window holds nowSec. */
    public synchronized List<Banner> bannersAt(long nowSec) {
        List<Banner> result = new ArrayList<>();
        for (Banner b : banners) {
            if (b.startSec <= nowSec && nowSec <= b.endSec) {
                result.add(b);
            }
        }
        return Collections.unmodifiableList(result);
    }

    public synchronized List<LittleClass> littleClassesOf(int categoryId) {
        List<LittleClass> result = new ArrayList<>();
        for (LittleClass c : littleClasses) {
            if (c.categoryId == categoryId) {
                result.add(c);
            }
        }
        return Collections.unmodifiableList(result);
    }
}
