/*
 * Models one category and its current issue as Gson reads it from JSON, plus local-only state
 * (loaded, synced, rank, readyToPlay) and a transient lessons list set by callers. The nested
 * MallInfo and AppointmentInfo and the list of ActivityInfo entries travel inside the parent's
 * parcel, written and read in one fixed field order. toJson, fromJson2 and toString convert
 * through a fresh default Gson each time. overlapsWith compares the issue ranges of two instances,
 * and AppointmentInfo decides booking validity against the server clock. equals and hashCode share
 * one field set that leaves out some of the local-only fields.
 */
package app.norvavik;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.liveclass.models.ModelClass;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ServerClock;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CategoryInfo implements Parcelable {

    /**
     * The four fields without SerializedName are not transient, so Gson still reads and writes
     * them under their Java names, and all four travel in the parcel; equals and hashCode include
     * synced and rank but not loaded or readyToPlay.
     */
    private boolean loaded;

    private boolean synced;

    /**
     * Starts at -1 in the constructor rather than 0.
     */
    private int rank;

    private boolean readyToPlay;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;

    /**
     * categoryIssue and categoryIssueEnd bound the range overlapsWith tests. With the constructor
     * defaults of 0 and -1 the start exceeds the end, so a default instance overlaps nothing.
     */
    @SerializedName("category_issue")
    private long categoryIssue;

    @SerializedName("category_issue_end")
    private long categoryIssueEnd;

    @SerializedName("category_subname")
    private String categorySubname;

    @SerializedName("category_cover")
    private String categoryCover;

    @SerializedName("category_desc")
    private String categoryDesc;

    @SerializedName("class_num")
    private int classNum;

    @SerializedName("bought_status")
    private int boughtStatus;

    @SerializedName("price")
    private double price;

    @SerializedName("tryout_price")
    private double tryoutPrice;

    @SerializedName("stock")
    private int stock;

    @SerializedName("tryout_stock")
    private int tryoutStock;

    @SerializedName("is_on_sale")
    private boolean isOnSale;

    @SerializedName("study_option_img")
    private String studyOptionImg;

    @SerializedName("bought_date")
    private long boughtDate;

    /**
     * This key is camelCase, unlike the snake_case keys around it, so the JSON must spell it
     * exactly categoryType for Gson to fill the field.
     */
    @SerializedName("categoryType")
    private int categoryType;

    // current issue id
    @SerializedName("category_issue_id")
    private int categoryIssueId;

    @SerializedName("time_spent")
    private double timeSpent;

    @SerializedName("average_stars")
    private double averageStars;

    @SerializedName("current_class")
    private String currentClass;

    /**
     * miliseconds spoken in corresponding category_id
     */
    @SerializedName("miliseconds_spoken")
    private long milisecondsSpoken;

    /**
     * number of days you learned
     */
    @SerializedName("learn_date_count")
    private int learnDateCount;

    @SerializedName("current_percentage")
    private int currentPercentage;

    @SerializedName("category_unbegin_cover")
    private String categoryUnbeginCover;

    @SerializedName("category_unbought_cover")
    private String categoryUnboughtCover;

    /**
     * Starts as an empty list; Gson fills it with ActivityInfo objects when the key is present,
     * and the parcel carries it as a typed list rebuilt through ActivityInfo.CREATOR.
     */
    @SerializedName("activities")
    private ArrayList<ActivityInfo> activities;

    @SerializedName("category_info_url")
    private String categoryInfoUrl;

    @SerializedName("try_out_class_url")
    private String tryOutClassUrl;

    /**
     * Stays null unless the JSON supplies it; writeParcelable and readParcelable carry a null
     * through the parcel, so callers must null-check after either route.
     */
    @SerializedName("mall_info")
    private MallInfo mallInfo;

    /**
     * 可预约的课程id和期数
     */
    @SerializedName("appointment_info")
    private AppointmentInfo appointmentInfo;

    /**
     * Both sell bounds default to 0, are parceled as longs and take part in equals and hashCode.
     */
    @SerializedName("next_issue_sell_start_sec")
    private long nextIssueSellStartSec;

    @SerializedName("next_issue_sell_end_sec")
    private long nextIssueSellEndSec;

    /**
     * 课程介绍视频
     */
    @SerializedName("category_intro_video")
    private String categoryIntroVideo;

    /**
     * 课程难度
     */
    @SerializedName("difficulty")
    private float difficulty;

    @SerializedName("avg_duration")
    private String avgDuration;

    /**
     * 是否开通了意志力优惠劵
     */
    @SerializedName("is_willpower_coupon_send")
    private boolean isWillpowerCouponSend;

    /**
     * transient keeps this list out of Gson input and output; it is also absent from the parcel
     * and from equals and hashCode, so it is lost whenever the object is parceled or rebuilt from
     * JSON and must be set again with setLessons.
     */
    private transient List<ModelClass> lessons;

    /**
     * tagUrl and orderPriority are serialized and parceled but left out of equals and hashCode, so
     * two instances differing only in them compare equal.
     */
    @SerializedName("tag_url")
    private String tagUrl;

    @SerializedName("order_priority")
    private int orderPriority;

    @SerializedName("is_vip")
    private boolean isVip;

    @SerializedName("vip_term_start")
    private String vipTermStart;

    /**
     * Gson uses this constructor, so these values stand for absent keys: most strings become empty
     * rather than null, the two URLs and both nested objects stay null, and categoryId,
     * categoryIssueEnd and rank start at -1. tagUrl, avgDuration, categoryIntroVideo, difficulty
     * and orderPriority are not set here and keep Java defaults of null or 0.
     */
    public CategoryInfo() {
        categoryId = -1;
        categoryName = "";
        categoryIssue = 0;
        categoryIssueEnd = -1;
        categorySubname = "";
        categoryCover = "";
        categoryDesc = "";
        classNum = 0;
        boughtStatus = 0;
        price = 0.0;
        tryoutPrice = 0.0;
        stock = 0;
        tryoutStock = 0;
        isOnSale = false;
        studyOptionImg = "";
        boughtDate = 0;
        categoryType = 0;
        categoryIssueId = 0;
        timeSpent = 0;
        averageStars = 0;
        currentClass = "";
        milisecondsSpoken = 0;
        learnDateCount = 0;
        currentPercentage = 0;
        categoryUnbeginCover = "";
        categoryUnboughtCover = "";
        activities = new ArrayList<>();
        categoryInfoUrl = null;
        tryOutClassUrl = null;
        mallInfo = null;
        appointmentInfo = null;
        nextIssueSellStartSec = 0;
        nextIssueSellEndSec = 0;
        isWillpowerCouponSend = false;
        isVip = false;
        vipTermStart = "";

        loaded = false;
        synced = false;
        rank = -1;
        readyToPlay = false;
    }

    /**
     * A default Gson skips the transient lessons field and omits null fields, so for instance a
     * null mallInfo produces no mall_info key.
     */
    public static String toJson(CategoryInfo item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }

    /**
     * Returns null when parsing throws, after printing the stack trace, and Gson also returns null
     * for a null input, so every caller must null-check the result.
     */
    public static CategoryInfo fromJson2(String jsonString) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonString, CategoryInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    // 判断期号时间是否重叠，true为重叠
    public boolean overlapsWith(CategoryInfo next) {
        // A missing neighbour never counts as overlapping.
        if (next == null) {
            return false;
        }

        // Closed-interval test: [10,20] against [20,30] gives 10 <= 30 and 20 >= 20, so touching
        // endpoints count as overlap; [10,19] against [20,30] fails on 19 >= 20 and returns false.
        return this.getCategoryIssue() <= next.getCategoryIssueEnd() && this.getCategoryIssueEnd() >= next.getCategoryIssue();
    }

    public boolean isVip() {
        return isVip;
    }

    public void setLessons(List<ModelClass> lessons) {
        this.lessons = lessons;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setReadyToPlay(boolean readyToPlay) {
        this.readyToPlay = readyToPlay;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipTermStart(String vipTermStart) {
        this.vipTermStart = vipTermStart;
    }

    public AppointmentInfo getAppointmentInfo() {
        return appointmentInfo;
    }

    public String getAvgDuration() {
        return avgDuration;
    }

    public int getBoughtStatus() {
        return boughtStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCategoryIssue() {
        return categoryIssue;
    }

    /**
     * Doubles and the float go through Double.compare and Float.compare, which treat NaN as equal
     * to itself and tell 0.0 from -0.0, unlike ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryInfo that = (CategoryInfo) o;
        // Two instances differing only in loaded, readyToPlay, tagUrl, orderPriority or lessons
        // compare equal, since those fields are not checked here.
        return categoryId == that.categoryId &&
                categoryIssue == that.categoryIssue &&
                categoryIssueEnd == that.categoryIssueEnd &&
                classNum == that.classNum &&
                boughtStatus == that.boughtStatus &&
                Double.compare(that.price, price) == 0 &&
                Double.compare(that.tryoutPrice, tryoutPrice) == 0 &&
                stock == that.stock &&
                tryoutStock == that.tryoutStock &&
                isOnSale == that.isOnSale &&
                boughtDate == that.boughtDate &&
                categoryType == that.categoryType &&
                categoryIssueId == that.categoryIssueId &&
                Double.compare(that.timeSpent, timeSpent) == 0 &&
                Double.compare(that.averageStars, averageStars) == 0 &&
                milisecondsSpoken == that.milisecondsSpoken &&
                learnDateCount == that.learnDateCount &&
                currentPercentage == that.currentPercentage &&
                nextIssueSellStartSec == that.nextIssueSellStartSec &&
                nextIssueSellEndSec == that.nextIssueSellEndSec &&
                Float.compare(that.difficulty, difficulty) == 0 &&
                isWillpowerCouponSend == that.isWillpowerCouponSend &&
                synced == that.synced &&
                rank == that.rank &&
                Objects.equals(categoryName, that.categoryName) &&
                Objects.equals(categorySubname, that.categorySubname) &&
                Objects.equals(categoryCover, that.categoryCover) &&
                Objects.equals(categoryDesc, that.categoryDesc) &&
                Objects.equals(studyOptionImg, that.studyOptionImg) &&
                Objects.equals(currentClass, that.currentClass) &&
                Objects.equals(categoryUnbeginCover, that.categoryUnbeginCover) &&
                Objects.equals(categoryUnboughtCover, that.categoryUnboughtCover) &&
                Objects.equals(activities, that.activities) &&
                Objects.equals(categoryInfoUrl, that.categoryInfoUrl) &&
                Objects.equals(tryOutClassUrl, that.tryOutClassUrl) &&
                Objects.equals(mallInfo, that.mallInfo) &&
                Objects.equals(appointmentInfo, that.appointmentInfo) &&
                Objects.equals(categoryIntroVideo, that.categoryIntroVideo) &&
                Objects.equals(avgDuration, that.avgDuration) &&
                Objects.equals(isVip, that.isVip) &&
                Objects.equals(vipTermStart, that.vipTermStart);
    }

    public long getCategoryIssueEnd() {
        return categoryIssueEnd;
    }

    public String getCategoryInfoUrl() {
        return categoryInfoUrl;
    }

    public List<ModelClass> getLessons() {
        return lessons;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the field set equals compares, so equal instances always get equal hash
        // codes.
        return Objects.hash(categoryId, categoryName, categoryIssue, categoryIssueEnd, categorySubname, categoryCover, categoryDesc,
                classNum, boughtStatus, price, tryoutPrice, stock, tryoutStock, isOnSale, studyOptionImg,
                boughtDate, categoryType, categoryIssueId, timeSpent, averageStars, currentClass, milisecondsSpoken,
                learnDateCount, currentPercentage, categoryUnbeginCover, categoryUnboughtCover, activities, categoryInfoUrl, tryOutClassUrl,
                mallInfo, appointmentInfo, nextIssueSellStartSec, nextIssueSellEndSec, categoryIntroVideo, difficulty, avgDuration,
                isWillpowerCouponSend, synced, rank, isVip, vipTermStart);
    }

    public String getCategoryCover() {
        return categoryCover;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getCategoryIntroVideo() {
        return categoryIntroVideo;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getCategoryIssueId() {
        return categoryIssueId;
    }

    public MallInfo getMallInfo() {
        return mallInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Uses categoryIssueId, not categoryIssue: for name A and issue id 3 the result is A followed
     * by the pattern text around 3. Passing Locale.CHINA makes the number formatting independent
     * of the device's default locale.
     */
    public String getDisplayTitle() {
        return String.format(Locale.CHINA, "%s 第%d期", getCategoryName(), getCategoryIssueId());
    }

    public long getNextIssueSellStartSec() {
        return nextIssueSellStartSec;
    }

    public int getOrderPriority() {
        return orderPriority;
    }

    public int getStock() {
        return stock;
    }

    public String getStudyOptionImg() {
        return studyOptionImg;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    /**
     * Returns the full Gson JSON, so logging an instance prints every non-null serialized field,
     * including loaded, synced, rank and readyToPlay.
     */
    @Override
    public String toString() {
        return toJson(this);
    }

    public String getTryOutClassUrl() {
        return tryOutClassUrl;
    }

    public String getCategoryUnbeginCover() {
        return categoryUnbeginCover;
    }

    public String getVipTermStart() {
        return vipTermStart;
    }

    /**
     * Field order here is the wire format read back by the Parcel constructor; an insertion or
     * swap on one side shifts every later value on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeLong(this.categoryIssue);
        dest.writeLong(this.categoryIssueEnd);
        dest.writeString(this.categorySubname);
        dest.writeString(this.categoryCover);
        dest.writeString(this.categoryDesc);
        dest.writeInt(this.classNum);
        dest.writeInt(this.boughtStatus);
        dest.writeDouble(this.price);
        dest.writeDouble(this.tryoutPrice);
        dest.writeInt(this.stock);
        dest.writeInt(this.tryoutStock);
        // Booleans are written as single bytes and read back with readByte() != 0.
        dest.writeByte(this.isOnSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.studyOptionImg);
        dest.writeLong(this.boughtDate);
        dest.writeInt(this.categoryType);
        dest.writeInt(this.categoryIssueId);
        dest.writeDouble(this.timeSpent);
        dest.writeDouble(this.averageStars);
        dest.writeString(this.currentClass);
        dest.writeLong(this.milisecondsSpoken);
        dest.writeInt(this.learnDateCount);
        dest.writeInt(this.currentPercentage);
        dest.writeString(this.categoryUnbeginCover);
        dest.writeString(this.categoryUnboughtCover);
        // writeTypedList records the list length (or a null marker) before the items, matching
        // createTypedArrayList on the read side.
        dest.writeTypedList(this.activities);
        dest.writeString(this.categoryInfoUrl);
        dest.writeString(this.tryOutClassUrl);
        dest.writeParcelable(this.mallInfo, flags);
        dest.writeParcelable(this.appointmentInfo, flags);
        dest.writeLong(this.nextIssueSellStartSec);
        dest.writeLong(this.nextIssueSellEndSec);
        dest.writeString(this.categoryIntroVideo);
        dest.writeFloat(this.difficulty);
        dest.writeString(this.avgDuration);
        dest.writeByte(this.loaded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.synced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rank);
        dest.writeByte(this.readyToPlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWillpowerCouponSend ? (byte) 1 : (byte) 0);
        dest.writeString(this.tagUrl);
        dest.writeInt(this.orderPriority);
        // isVip goes out as a full int while the other flags are single bytes; the reader matches
        // it with readInt() == 1, so both sides must change together.
        dest.writeInt(this.isVip ? 1 : 0);
        dest.writeString(this.vipTermStart);
    }

    public boolean isWillpowerCouponSend() {
        return isWillpowerCouponSend;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReadyToPlay() {
        return readyToPlay;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field must be inserted at the same
     * position in both.
     */
    protected CategoryInfo(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.categoryIssue = in.readLong();
        this.categoryIssueEnd = in.readLong();
        this.categorySubname = in.readString();
        this.categoryCover = in.readString();
        this.categoryDesc = in.readString();
        this.classNum = in.readInt();
        this.boughtStatus = in.readInt();
        this.price = in.readDouble();
        this.tryoutPrice = in.readDouble();
        this.stock = in.readInt();
        this.tryoutStock = in.readInt();
        this.isOnSale = in.readByte() != 0;
        this.studyOptionImg = in.readString();
        this.boughtDate = in.readLong();
        this.categoryType = in.readInt();
        this.categoryIssueId = in.readInt();
        this.timeSpent = in.readDouble();
        this.averageStars = in.readDouble();
        this.currentClass = in.readString();
        this.milisecondsSpoken = in.readLong();
        this.learnDateCount = in.readInt();
        this.currentPercentage = in.readInt();
        this.categoryUnbeginCover = in.readString();
        this.categoryUnboughtCover = in.readString();
        this.activities = in.createTypedArrayList(ActivityInfo.CREATOR);
        this.categoryInfoUrl = in.readString();
        this.tryOutClassUrl = in.readString();
        // Each nested Parcelable is read with its own class loader so readParcelable can locate
        // its CREATOR.
        this.mallInfo = in.readParcelable(MallInfo.class.getClassLoader());
        this.appointmentInfo = in.readParcelable(AppointmentInfo.class.getClassLoader());
        this.nextIssueSellStartSec = in.readLong();
        this.nextIssueSellEndSec = in.readLong();
        this.categoryIntroVideo = in.readString();
        this.difficulty = in.readFloat();
        this.avgDuration = in.readString();
        this.loaded = in.readByte() != 0;
        this.synced = in.readByte() != 0;
        this.rank = in.readInt();
        this.readyToPlay = in.readByte() != 0;
        this.isWillpowerCouponSend = in.readByte() != 0;
        this.tagUrl = in.readString();
        this.orderPriority = in.readInt();
        this.isVip = in.readInt() == 1;
        this.vipTermStart = in.readString();
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel source) {
            return new CategoryInfo(source);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    /**
     * Nested mall_info data with its own Parcelable support; the parent writes it with
     * writeParcelable and reads it back with readParcelable.
     */
    public static class MallInfo implements Parcelable {
        @SerializedName("item_id")
        private String itemId;

        @SerializedName("item_type")
        private int itemType;

        @SerializedName("original_price")
        private double originalPrice;

        @SerializedName("discount_price")
        private double discountPrice;

        /**
         * Stays null unless the JSON supplies an array; writeIntArray and createIntArray preserve
         * that null through the parcel.
         */
        @SerializedName("booked_issues")
        private int[] bookedIssues;

        /**
         * Gson uses this constructor, so an absent item_id becomes an empty string while
         * booked_issues stays null.
         */
        public MallInfo() {
            itemId = "";
            itemType = 0;
            originalPrice = 0.0;
            discountPrice = 0.0;
            bookedIssues = null;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public String getItemId() {
            return itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * bookedIssues is compared element by element with Arrays.equals, so two separate arrays
         * holding the same ints count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MallInfo mallInfo = (MallInfo) o;
            return itemType == mallInfo.itemType &&
                    Double.compare(mallInfo.originalPrice, originalPrice) == 0 &&
                    Double.compare(mallInfo.discountPrice, discountPrice) == 0 &&
                    Objects.equals(itemId, mallInfo.itemId) && Arrays.equals(bookedIssues, mallInfo.bookedIssues);
        }

        /**
         * Objects.hash would hash the int[] by identity, so the array's content hash is folded in
         * separately as 31 * res + Arrays.hashCode(bookedIssues), matching the Arrays.equals test.
         */
        @Override
        public int hashCode() {
            int res = Objects.hash(itemId, itemType, originalPrice, discountPrice);
            res = 31 * res + Arrays.hashCode(bookedIssues);
            return res;
        }

        /**
         * Order must match the Parcel constructor below: itemId, itemType, both prices, then the
         * array.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itemId);
            dest.writeInt(this.itemType);
            dest.writeDouble(this.originalPrice);
            dest.writeDouble(this.discountPrice);
            dest.writeIntArray(this.bookedIssues);
        }

        protected MallInfo(Parcel in) {
            this.itemId = in.readString();
            this.itemType = in.readInt();
            this.originalPrice = in.readDouble();
            this.discountPrice = in.readDouble();
            this.bookedIssues = in.createIntArray();
        }

        public static final Parcelable.Creator<MallInfo> CREATOR = new Parcelable.Creator<MallInfo>() {
            @Override
            public MallInfo createFromParcel(Parcel source) {
                return new MallInfo(source);
            }

            @Override
            public MallInfo[] newArray(int size) {
                return new MallInfo[size];
            }
        };
    }

    /**
     * Nested appointment_info data; all time bounds are in seconds and the object travels inside
     * the parent's parcel.
     */
    public static class AppointmentInfo implements Parcelable {

        @SerializedName("booked")
        private boolean booked;

        @SerializedName("cate_id")
        private int cateId;

        /**
         * This key is camelCase while cate_id beside it is snake_case, so the JSON must spell it
         * exactly issueId.
         */
        @SerializedName("issueId")
        private int issueId;

        @SerializedName("valid_time_from_sec")
        private long validTimeFromSec;

        @SerializedName("valid_time_to_sec")
        private long validTimeToSec;

        @SerializedName("sale_begin_time_sec")
        private long saleBeginTimeSec;

        @SerializedName("sale_end_time_sec")
        private long saleEndTimeSec;

        @SerializedName("cate_begin_time_sec")
        private long cateBeginTimeSec;

        @SerializedName("origin_price")
        private double originPrice;

        @SerializedName("discount_price")
        private double discountPrice;

        public AppointmentInfo() {
            booked = false;
            cateId = 0;
            issueId = 0;
            validTimeFromSec = 0;
            validTimeToSec = 0;
            saleBeginTimeSec = 0;
            saleEndTimeSec = 0;
            cateBeginTimeSec = 0;
            originPrice = 0;
            discountPrice = 0;
        }

        /**
         * The decision rests on day differences from CommonUtil.daysBetween, not on raw
         * timestamps.
         */
        public boolean isValidNow() {
            // Takes the current time from the server clock in milliseconds, not from the device
            // clock.
            long now = ServerClock.getInstance().currentTime(TimeUnit.MILLISECONDS);
            // Stored bounds are seconds, so each is multiplied by 1000 before comparing:
            // validTimeFromSec 1000 becomes 1,000,000 ms. The check passes when daysBetween(now,
            // start) is at most 0 and daysBetween(now, end) is at least 0.
            return CommonUtil.daysBetween(now, getValidTimeFromSec() * 1000) <= 0 && CommonUtil.daysBetween(now, getValidTimeToSec() * 1000) >= 0;
        }

        public int getCateId() {
            return cateId;
        }

        public long getCateBeginTimeSec() {
            return cateBeginTimeSec;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getIssueId() {
            return issueId;
        }

        /**
         * Covers all ten fields, comparing the two prices with Double.compare.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AppointmentInfo that = (AppointmentInfo) o;
            return booked == that.booked &&
                    cateId == that.cateId &&
                    issueId == that.issueId &&
                    validTimeFromSec == that.validTimeFromSec &&
                    validTimeToSec == that.validTimeToSec &&
                    saleBeginTimeSec == that.saleBeginTimeSec &&
                    saleEndTimeSec == that.saleEndTimeSec &&
                    cateBeginTimeSec == that.cateBeginTimeSec &&
                    Double.compare(that.originPrice, originPrice) == 0 &&
                    Double.compare(that.discountPrice, discountPrice) == 0;
        }

        public double getOriginPrice() {
            return originPrice;
        }

        public long getSaleBeginTimeSec() {
            return saleBeginTimeSec;
        }

        public long getSaleEndTimeSec() {
            return saleEndTimeSec;
        }

        @Override
        public int hashCode() {
            return Objects.hash(booked, cateId, issueId, validTimeFromSec, validTimeToSec, saleBeginTimeSec, saleEndTimeSec,
                    cateBeginTimeSec, originPrice, discountPrice);
        }

        public long getValidTimeToSec() {
            return validTimeToSec;
        }

        public long getValidTimeFromSec() {
            return validTimeFromSec;
        }

        public boolean isBooked() {
            return booked;
        }

        /**
         * Both ids must be positive; the constructor's zeros make a default instance unbookable,
         * as does any id the JSON leaves out.
         */
        public boolean isBookable() {
            return getCateId() > 0 && getIssueId() > 0;
        }

        /**
         * booked takes part in equals and hashCode, so updating it in place changes how the
         * instance hashes inside any hash-based collection holding it.
         */
        public void setBooked(boolean booked) {
            this.booked = booked;
        }

        /**
         * Order must match the Parcel constructor: booked as a byte, the two ids, five longs, then
         * the two prices.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.booked ? (byte) 1 : (byte) 0);
            dest.writeInt(this.cateId);
            dest.writeInt(this.issueId);
            dest.writeLong(this.validTimeFromSec);
            dest.writeLong(this.validTimeToSec);
            dest.writeLong(this.saleBeginTimeSec);
            dest.writeLong(this.saleEndTimeSec);
            dest.writeLong(this.cateBeginTimeSec);
            dest.writeDouble(this.originPrice);
            dest.writeDouble(this.discountPrice);
        }

        protected AppointmentInfo(Parcel in) {
            this.booked = in.readByte() != 0;
            this.cateId = in.readInt();
            this.issueId = in.readInt();
            this.validTimeFromSec = in.readLong();
            this.validTimeToSec = in.readLong();
            this.saleBeginTimeSec = in.readLong();
            this.saleEndTimeSec = in.readLong();
            this.cateBeginTimeSec = in.readLong();
            this.originPrice = in.readDouble();
            this.discountPrice = in.readDouble();
        }

        /**
         * Found through AppointmentInfo's class loader when the parent calls readParcelable.
         */
        public static final Creator<AppointmentInfo> CREATOR = new Creator<AppointmentInfo>() {
            @Override
            public AppointmentInfo createFromParcel(Parcel source) {
                return new AppointmentInfo(source);
            }

            @Override
            public AppointmentInfo[] newArray(int size) {
                return new AppointmentInfo[size];
            }
        };
    }
}
