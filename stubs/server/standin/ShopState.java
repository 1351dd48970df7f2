// Stand-in backend (test scope): the shop's state of one stand-in server: the course catalogue with its classes and video files, orders, appointments.
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * One ShopState belongs to each State ({@link #of(State)}); every method locks it. Orders start
 * unpaid: only a test's own call ({@link #markPaid}) pays one, which makes its course bought.
 * Video files are made from a seed when first asked for, so their bytes, sizes and MD5s are real.
 */
public class ShopState {

    /** The host the class videos are served from: the app's video host (app.video.AspectRatioDefaults.primaryHost). */
    public static final String VIDEO_HOST = "video.wordapp.example";

    private static final Map<State, ShopState> BY_STATE = new WeakHashMap<>();

    private final List<Category> categories = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Booking> bookings = new ArrayList<>();
    private long nextOrderId = 1;
    /** Range requests that start at or beyond this many bytes of a video fail; -1 for none. */
    private long videoByteLimit = -1;
    private int videoRequests;

    /** The shop state of this server state, made with the base catalogue on first use. */
    public static ShopState of(State state) {
        synchronized (BY_STATE) {
            ShopState shop = BY_STATE.get(state);
            if (shop == null) {
                shop = base();
                BY_STATE.put(state, shop);
            }
            return shop;
        }
    }

    /**
     * Four courses: 101 on sale at a discount, with three classes of two video qualities each;
     * 102 sold out with an appointment open today for its next issue and a try-out class; 103 not
     * on sale; 104 on sale at its full price with two classes.
     */
    public static ShopState base() {
        ShopState s = new ShopState();
        long today = startOfTodaySec();
        long day = TimeUnit.DAYS.toSeconds(1);

        Category daily = s.addCategory(101, 3, "每日英语听说", today + 2 * day, today + 30 * day);
        daily.subname = "30天口语入门";
        daily.onSale = true;
        daily.stock = 50;
        daily.itemId = "tomato-101-3";
        daily.originalPrice = 199;
        daily.discountPrice = 99;
        daily.difficulty = 1.5f;
        daily.avgDuration = "15";
        daily.orderPriority = 3;
        s.addClasses(daily, 3);

        Category grammar = s.addCategory(102, 1, "英语语法精讲", today + 40 * day, today + 70 * day);
        grammar.onSale = true;
        grammar.stock = 0;
        grammar.itemId = "tomato-102-1";
        grammar.originalPrice = 299;
        grammar.discountPrice = 259;
        grammar.difficulty = 2.5f;
        grammar.avgDuration = "20";
        grammar.orderPriority = 2;
        grammar.tryOutClassUrl = "http://" + ShopRoutes.LIVE_HOST + "/h5/tryout.html?category_id=102";
        grammar.appointment = new AppointmentWindow(102, 2, today, today + day - 1,
                today + 75 * day, today + 80 * day, today + 85 * day, 299, 199);
        grammar.nextIssueSellStartSec = today + 75 * day;
        s.addClasses(grammar, 2);

        Category phonics = s.addCategory(103, 1, "少儿自然拼读", today + 90 * day, today + 120 * day);
        phonics.onSale = false;
        phonics.stock = 0;
        phonics.itemId = "tomato-103-1";
        phonics.originalPrice = 159;
        phonics.discountPrice = 159;
        phonics.difficulty = 1f;
        phonics.avgDuration = "10";

        Category business = s.addCategory(104, 5, "商务英语写作", today + 130 * day, today + 160 * day);
        business.onSale = true;
        business.stock = 20;
        business.itemId = "tomato-104-5";
        business.originalPrice = 299;
        business.discountPrice = 299;
        business.difficulty = 3f;
        business.avgDuration = "25";
        business.orderPriority = 1;
        s.addClasses(business, 2);
        return s;
    }

    // ---- catalogue

    public synchronized Category addCategory(int id, int issueId, String name, long issueStartSec, long issueEndSec) {
        Category c = new Category(id, issueId, name, issueStartSec, issueEndSec);
        categories.add(c);
        return c;
    }

    /** Adds count classes, one a day from the issue start, each with a standard and a high quality video. */
    public synchronized void addClasses(Category c, int count) {
        for (int i = 1; i <= count; i++) {
            int classId = c.id * 100 + c.classes.size() + 1;
            LessonClass lesson = new LessonClass(classId, String.format(Locale.CHINA, "%s 第%d课", c.name, c.classes.size() + 1),
                    c.issueStartSec + TimeUnit.DAYS.toSeconds(c.classes.size()));
            String dir = "/videos/" + c.id + "_" + c.issueId + "/";
            lesson.videos.add(new Video("标清", 1, dir + "lesson_" + classId + "_sd_v1.mp4", 180 * 1024 + classId % 97 * 131, classId * 2L));
            lesson.videos.add(new Video("高清", 2, dir + "lesson_" + classId + "_hd_v1.mp4", 360 * 1024 + classId % 89 * 173, classId * 2L + 1));
            c.classes.add(lesson);
        }
    }

    public synchronized List<Category> categories() {
        return new ArrayList<>(categories);
    }

    public synchronized Category category(int id, int issueId) {
        for (Category c : categories) {
            if (c.id == id && c.issueId == issueId) {
                return c;
            }
        }
        return null;
    }

    /** The category whose mall item this is, or null. */
    public synchronized Category categoryByItem(String itemId) {
        for (Category c : categories) {
            if (c.itemId != null && c.itemId.equals(itemId)) {
                return c;
            }
        }
        return null;
    }

    /** The video served at this path, or null. */
    public synchronized Video video(String path) {
        for (Category c : categories) {
            for (LessonClass lesson : c.classes) {
                for (Video v : lesson.videos) {
                    if (v.path.equals(path)) {
                        return v;
                    }
                }
            }
        }
        return null;
    }

    // ---- orders

    /** A new unpaid order of the account for the course. */
    public synchronized Order createOrder(long uid, Category c, String phone) {
        Order o = new Order(nextOrderId++, uid, c.id, c.issueId, phone, System.currentTimeMillis());
        orders.add(o);
        return o;
    }

    /**
     * For tests: pays the account's latest order of the course, making one when there is none,
     * as a finished payment would. The course's stock drops by one.
     */
    public synchronized Order markPaid(long uid, int categoryId, int issueId) {
        Category c = category(categoryId, issueId);
        if (c == null) {
            throw new IllegalArgumentException("no category " + categoryId + "/" + issueId);
        }
        Order latest = null;
        for (Order o : orders) {
            if (o.uid == uid && o.categoryId == categoryId && o.issueId == issueId) {
                latest = o;
            }
        }
        if (latest == null) {
            latest = createOrder(uid, c, null);
        }
        if (!latest.paid) {
            latest.paid = true;
            latest.paidMillis = System.currentTimeMillis();
            c.stock = Math.max(0, c.stock - 1);
        }
        return latest;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized Order order(long orderId) {
        for (Order o : orders) {
            if (o.id == orderId) {
                return o;
            }
        }
        return null;
    }

    /** The paid order of the account for the course, or null when it did not buy it. */
    public synchronized Order paidOrder(long uid, int categoryId, int issueId) {
        for (Order o : orders) {
            if (o.paid && o.uid == uid && o.categoryId == categoryId && o.issueId == issueId) {
                return o;
            }
        }
        return null;
    }

    /** The courses the account paid for, in the catalogue's order. */
    public synchronized List<Category> boughtBy(long uid) {
        List<Category> bought = new ArrayList<>();
        for (Category c : categories) {
            if (paidOrder(uid, c.id, c.issueId) != null) {
                bought.add(c);
            }
        }
        return bought;
    }

    // ---- appointments

    public synchronized Booking book(long uid, int cateId, int issueId, String phone) {
        Booking b = new Booking(uid, cateId, issueId, phone, System.currentTimeMillis());
        bookings.add(b);
        return b;
    }

    public synchronized boolean hasBooked(long uid, int cateId, int issueId) {
        for (Booking b : bookings) {
            if (b.uid == uid && b.cateId == cateId && b.issueId == issueId) {
                return true;
            }
        }
        return false;
    }

    public synchronized List<Booking> bookings() {
        return Collections.unmodifiableList(new ArrayList<>(bookings));
    }

    // ---- video serving

    /**
     * For tests: from now on a range request of a video that starts at or beyond this many bytes
     * fails with 503 and shorter ranges end there, as a connection dropping at that point would;
     * -1 serves whole files again.
     */
    public synchronized void setVideoByteLimit(long bytes) {
        this.videoByteLimit = bytes;
    }

    public synchronized long videoByteLimit() {
        return videoByteLimit;
    }

    /** Number of video byte requests served (not counting the hash queries). */
    public synchronized int videoRequests() {
        return videoRequests;
    }

    synchronized void countVideoRequest() {
        videoRequests++;
    }

    static long startOfTodaySec() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return TimeUnit.MILLISECONDS.toSeconds(cal.getTimeInMillis());
    }

    static String md5Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- records

    /** A course issue in the catalogue. Fields are read and written under the ShopState's lock. */
    public static class Category {
        public final int id;
        public final int issueId;
        public String name;
        public String subname = "";
        public final long issueStartSec;
        public final long issueEndSec;
        public boolean onSale;
        public int stock;
        public String itemId;
        /** 1 plain, 2 for returning students, 3 booked price (the app's item_type). */
        public int itemType = 1;
        public double originalPrice;
        public double discountPrice;
        public float difficulty;
        public String avgDuration = "";
        public int orderPriority;
        public String tagUrl = "";
        public String tryOutClassUrl = "";
        public long nextIssueSellStartSec;
        public AppointmentWindow appointment;
        public final List<LessonClass> classes = new ArrayList<>();

        Category(int id, int issueId, String name, long issueStartSec, long issueEndSec) {
            this.id = id;
            this.issueId = issueId;
            this.name = name;
            this.issueStartSec = issueStartSec;
            this.issueEndSec = issueEndSec;
        }

        public String coverUrl() {
            return "http://" + ShopRoutes.LIVE_HOST + "/static/covers/category_" + id + ".png";
        }

        public String infoUrl() {
            return "http://" + ShopRoutes.LIVE_HOST + "/h5/category_info.html?category_id=" + id + "&issue_id=" + issueId;
        }
    }

    /** The next issue a sold-out course takes appointments for, with the times in seconds. */
    public static class AppointmentWindow {
        public final int cateId;
        public final int issueId;
        public final long validFromSec;
        public final long validToSec;
        public final long saleBeginSec;
        public final long saleEndSec;
        public final long cateBeginSec;
        public final double originPrice;
        public final double discountPrice;

        public AppointmentWindow(int cateId, int issueId, long validFromSec, long validToSec, long saleBeginSec,
                                 long saleEndSec, long cateBeginSec, double originPrice, double discountPrice) {
            this.cateId = cateId;
            this.issueId = issueId;
            this.validFromSec = validFromSec;
            this.validToSec = validToSec;
            this.saleBeginSec = saleBeginSec;
            this.saleEndSec = saleEndSec;
            this.cateBeginSec = cateBeginSec;
            this.originPrice = originPrice;
            this.discountPrice = discountPrice;
        }

        boolean isOpen(long nowSec) {
            return validFromSec <= nowSec && nowSec <= validToSec;
        }
    }

    public static class LessonClass {
        public final int id;
        public final String name;
        public final long startFromSec;
        public final List<Video> videos = new ArrayList<>();

        LessonClass(int id, String name, long startFromSec) {
            this.id = id;
            this.name = name;
            this.startFromSec = startFromSec;
        }

        public String coverUrl() {
            return "http://" + ShopRoutes.LIVE_HOST + "/static/covers/class_" + id + ".png";
        }
    }

    /** A video file of one quality; its bytes come from the seed. */
    public static class Video {
        public final String qualityName;
        public final int level;
        public final String path;
        public final int size;
        private final long seed;
        private byte[] bytes;
        private String md5;

        Video(String qualityName, int level, String path, int size, long seed) {
            this.qualityName = qualityName;
            this.level = level;
            this.path = path;
            this.size = size;
            this.seed = seed;
        }

        public String url() {
            return "http://" + VIDEO_HOST + path;
        }

        public synchronized byte[] bytes() {
            if (bytes == null) {
                bytes = new byte[size];
                // After the 24-byte file type box the bytes are random, so unlike a real class
                // video the file holds no playable tracks.
                new Random(seed).nextBytes(bytes);
                // An MP4-like file type box at the start, so the file reads as a video.
                byte[] head = "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(StandardCharsets.ISO_8859_1);
                System.arraycopy(head, 0, bytes, 0, Math.min(head.length, size));
            }
            return bytes;
        }

        public synchronized String md5() {
            if (md5 == null) {
                md5 = md5Hex(bytes());
            }
            return md5;
        }
    }

    public static class Order {
        public final long id;
        public final long uid;
        public final int categoryId;
        public final int issueId;
        public final String phone;
        public final long createdMillis;
        public boolean paid;
        public long paidMillis;

        Order(long id, long uid, int categoryId, int issueId, String phone, long createdMillis) {
            this.id = id;
            this.uid = uid;
            this.categoryId = categoryId;
            this.issueId = issueId;
            this.phone = phone;
            this.createdMillis = createdMillis;
        }
    }

    public static class Booking {
        public final long uid;
        public final int cateId;
        public final int issueId;
        public final String phone;
        public final long createdMillis;

        Booking(long uid, int cateId, int issueId, String phone, long createdMillis) {
            this.uid = uid;
            this.cateId = cateId;
            this.issueId = issueId;
            this.phone = phone;
            this.createdMillis = createdMillis;
        }
    }
}
