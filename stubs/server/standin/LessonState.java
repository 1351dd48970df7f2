// Stand-in backend (test scope): the lesson state of one stand-in server: the mini class term with its classes and members, the teachers of the courses.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * One LessonState belongs to each State ({@link #of(State)}); every method locks it. Nobody is in
 * the mini class until a test says so ({@link #enrolMiniClass}, {@link #buyMiniClass}). What a
 * member did is what the other states recorded of the app's calls: homework and check-ins in
 * WebState, visits of the classes and study time in BackgroundState.
 */
public class LessonState {

    /** mini_class_type of a daily class (overview, video, homework) and of the review (PK) class. */
    public static final int DAILY = 1;
    public static final int REVIEW = 2;

    /** The link status of ClassLinkInfo: no mini class, bought but no class chosen, in a class. */
    public static final int NO_MINI_CLASS = 0;
    public static final int MINI_BOUGHT = 1;
    public static final int MINI_IN_CLASS = 2;

    private static final Map<State, LessonState> BY_STATE = new WeakHashMap<>();

    private final List<MiniLesson> miniLessons = new ArrayList<>();
    private final Map<Long, MiniMember> members = new LinkedHashMap<>();
    private final Map<Integer, String> teachers = new LinkedHashMap<>();

    /** The lesson state of this server state, made with the base term on first use. */
    public static LessonState of(State state) {
        synchronized (BY_STATE) {
            LessonState lessons = BY_STATE.get(state);
            if (lessons == null) {
                lessons = base();
                BY_STATE.put(state, lessons);
            }
            return lessons;
        }
    }

    /**
     * The mini class term: daily classes that started yesterday and today, one that starts
     * tomorrow (locked until then) and the review class the day after; the courses 101 and 102
     * of the shop's catalogue have a teacher each.
     */
    public static LessonState base() {
        LessonState s = new LessonState();
        long today = ShopState.startOfTodaySec();
        long day = TimeUnit.DAYS.toSeconds(1);
        // Classes open at 8 in the morning.
        long opens = TimeUnit.HOURS.toSeconds(8);

        s.addMiniLesson(900001, "Say hello", DAILY, today - day + opens, 101);
        s.addMiniLesson(900002, "Order a coffee", DAILY, today + opens, 101);
        s.addMiniLesson(900003, "Ask the way", DAILY, today + day + opens, 101);
        s.addMiniLesson(900004, "Review: a day in town", REVIEW, today + 2 * day + opens, 101);

        s.setTeacher(101, "Teacher Lily");
        s.setTeacher(102, "Teacher Tom");
        return s;
    }

    // ---- mini class

    public synchronized MiniLesson addMiniLesson(int id, String name, int type, long startFromSec, int catId) {
        MiniLesson lesson = new MiniLesson(id, name, type, startFromSec, catId);
        miniLessons.add(lesson);
        return lesson;
    }

    public synchronized List<MiniLesson> miniLessons() {
        return new ArrayList<>(miniLessons);
    }

    public synchronized MiniLesson miniLesson(int id) {
        for (MiniLesson lesson : miniLessons) {
            if (lesson.id == id) {
                return lesson;
            }
        }
        return null;
    }

    /** The member record of the account, or null when it never bought the mini class. */
    public synchronized MiniMember member(long uid) {
        return members.get(uid);
    }

    /** ClassLinkInfo's status of the account: 0, 1 or 2. */
    public synchronized int miniStatus(long uid) {
        MiniMember m = members.get(uid);
        return m == null ? NO_MINI_CLASS : m.status;
    }

    /** For tests: the account bought the mini class term and has not chosen a class yet. */
    public synchronized MiniMember buyMiniClass(Account account) {
        MiniMember m = members.get(account.uid);
        if (m == null) {
            m = new MiniMember(account.uid);
            members.put(account.uid, m);
        }
        if (m.status < MINI_BOUGHT) {
            m.status = MINI_BOUGHT;
        }
        account.miniClassTerm = termOf(m);
        return m;
    }

    /** For tests: the account is in a class of the mini class term (it bought it first if need be). */
    public synchronized MiniMember enrolMiniClass(Account account) {
        MiniMember m = buyMiniClass(account);
        m.status = MINI_IN_CLASS;
        account.miniClassTerm = termOf(m);
        return m;
    }

    /** The term the user info reports, starting on the day of the first class. */
    private Account.MiniClassTerm termOf(MiniMember m) {
        Account.MiniClassTerm term = new Account.MiniClassTerm();
        term.termId = 7;
        term.termName = "Mini class term 7";
        term.issueId = 7;
        long first = Long.MAX_VALUE;
        long last = 0;
        for (MiniLesson lesson : miniLessons) {
            first = Math.min(first, lesson.startFromSec);
            last = Math.max(last, lesson.startFromSec);
        }
        term.termStartDay = day(first == Long.MAX_VALUE ? 0 : first);
        term.termEndDay = day(last);
        term.sellStartDay = day((first == Long.MAX_VALUE ? 0 : first) - TimeUnit.DAYS.toSeconds(14));
        term.sellEndDay = day((first == Long.MAX_VALUE ? 0 : first) - TimeUnit.DAYS.toSeconds(1));
        term.addTeacher = m.status == MINI_IN_CLASS;
        return term;
    }

    private static String day(long sec) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(TimeUnit.SECONDS.toMillis(sec));
        return String.format(Locale.US, "%04d-%02d-%02d", cal.get(java.util.Calendar.YEAR),
                cal.get(java.util.Calendar.MONTH) + 1, cal.get(java.util.Calendar.DAY_OF_MONTH));
    }

    // ---- teachers

    public synchronized void setTeacher(int categoryId, String teacher) {
        teachers.put(categoryId, teacher);
    }

    /** The teacher of the course, or null when none was set. */
    public synchronized String teacher(int categoryId) {
        return teachers.get(categoryId);
    }

    // ---- records

    /** One class of the mini class term. Fields are read and written under the LessonState's lock. */
    public static class MiniLesson {
        public final int id;
        public String name;
        public String desc = "";
        public final int type;
        public final long startFromSec;
        /** The course whose activity card the class shows. */
        public final int catId;

        MiniLesson(int id, String name, int type, long startFromSec, int catId) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.startFromSec = startFromSec;
            this.catId = catId;
        }
    }

    /** A user who bought the mini class: 1 before choosing a class, 2 in a class. */
    public static class MiniMember {
        public final long uid;
        public int status = NO_MINI_CLASS;

        MiniMember(long uid) {
            this.uid = uid;
        }
    }
}
