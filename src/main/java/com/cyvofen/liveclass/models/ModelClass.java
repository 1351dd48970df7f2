/*
 * Models one class as Gson maps it, together with its video sources, per-star homework times,
 * learned counts and per-part times; every one of these types is a Parcelable. Several getters
 * derive display values rather than return stored ones. getState combines the server clock, the
 * start time and the homework results. toStarLevel turns raw stars into levels 0 to 3.
 * isInCurrentWeek recomputes and caches the inCurrentWeek flag. The link getters pass through
 * toPlayableUrl. The play url pickers choose a source by saved preference or by an "lq" marker.
 * Parcel writing and reading depend on one shared field order, and toString serializes the whole
 * object as JSON.
 */
package com.cyvofen.liveclass.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.prefs.VideoQualityPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class ModelClass implements Parcelable {

    /**
     * Results of getState. LOCKED takes priority over every other value, and FINISHED takes
     * priority over the date-based NOT_FINISHED and ONGOING.
     */
    public enum ClassState {
        FINISHED,
        NOT_FINISHED,
        ONGOING,
        LOCKED
    }

    /**
     * One playable video source: a quality name, its url and a level. Two sources are equal only
     * when all three fields match, whereas ClassDownloadInfo compares the url alone.
     */
    public static class PlayUrl implements Parcelable {
        @SerializedName("name")
        private String name = "";

        @SerializedName("url")
        private String url = "";

        @SerializedName("level")
        private int level = 0;

        @Override
        public int describeContents() {
            return 0;
        }

        public PlayUrl() {}

        public PlayUrl(String name, String url, int level) {
            setName(name);
            setUrl(url);
            setLevel(level);
        }

        public int getLevel() {
            return level;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (o == null || getClass() != o.getClass())
                return false;

            PlayUrl playUrl = (PlayUrl) o;

            return level == playUrl.level &&
                    Objects.equals(name, playUrl.name) &&
                    Objects.equals(url, playUrl.url);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, url, level);
        }

        /**
         * The order name, url, level must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeInt(this.level);
        }

        protected PlayUrl(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
            this.level = in.readInt();
        }

        public static final Creator<PlayUrl> CREATOR = new Creator<PlayUrl>() {
            @Override
            public PlayUrl createFromParcel(Parcel source) {
                return new PlayUrl(source);
            }

            @Override
            public PlayUrl[] newArray(int size) {
                return new PlayUrl[size];
            }
        };
    }

    /**
     * Times at which each star was reached, in seconds; the outer class multiplies them by 1000 to
     * get millis. The code treats a value above 0 as reached and 0 as not yet reached.
     */
    public static class HomeworkStarsInfo implements Parcelable {
        @SerializedName("star0_got_sec")
        private long star0GotSec = 0;
        @SerializedName("star1_got_sec")
        private long star1GotSec = 0;
        @SerializedName("star2_got_sec")
        private long star2GotSec = 0;
        @SerializedName("star3_got_sec")
        private long star3GotSec = 0;

        @Override
        public int describeContents() {
            return 0;
        }

        public long getStar0GotSec() {
            return star0GotSec;
        }

        public long getStar1GotSec() {
            return star1GotSec;
        }

        public long getStar2GotSec() {
            return star2GotSec;
        }

        public long getStar3GotSec() {
            return star3GotSec;
        }

        public void setStar0GotSec(long star0GotSec) {
            this.star0GotSec = star0GotSec;
        }

        public void setStar1GotSec(long star1GotSec) {
            this.star1GotSec = star1GotSec;
        }

        public void setStar3GotSec(long star3GotSec) {
            this.star3GotSec = star3GotSec;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (o == null || getClass() != o.getClass())
                return false;

            HomeworkStarsInfo that = (HomeworkStarsInfo) o;

            return star0GotSec == that.star0GotSec &&
                    star1GotSec == that.star1GotSec &&
                    star2GotSec == that.star2GotSec &&
                    star3GotSec == that.star3GotSec;
        }

        @Override
        public int hashCode() {
            return Objects.hash(star0GotSec, star1GotSec, star2GotSec, star3GotSec);
        }

        /**
         * Four longs in star order 0 to 3, which the Parcel constructor reads back in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.star0GotSec);
            dest.writeLong(this.star1GotSec);
            dest.writeLong(this.star2GotSec);
            dest.writeLong(this.star3GotSec);
        }

        public HomeworkStarsInfo() {}

        HomeworkStarsInfo(Parcel in) {
            this.star0GotSec = in.readLong();
            this.star1GotSec = in.readLong();
            this.star2GotSec = in.readLong();
            this.star3GotSec = in.readLong();
        }

        public static final Creator<HomeworkStarsInfo> CREATOR = new Creator<HomeworkStarsInfo>() {
            @Override
            public HomeworkStarsInfo createFromParcel(Parcel source) {
                return new HomeworkStarsInfo(source);
            }

            @Override
            public HomeworkStarsInfo[] newArray(int size) {
                return new HomeworkStarsInfo[size];
            }
        };
    }

    /**
     * classId and status default to -1 when the JSON lacks those keys.
     */
    @SerializedName("class_id")
    private int classId = -1;

    @SerializedName("class_name")
    private String className = "";

    @SerializedName("class_desc")
    private String classDesc = "";

    @SerializedName("class_obj")
    private String classObj = "";

    @SerializedName("class_cover")
    private String classCover = "";

    /**
     * Start time in seconds. getState and updateInCurrentWeek multiply it by 1000 to get millis.
     */
    @SerializedName("start_from")
    private long startFrom = 0;

    @SerializedName("is_presenter")
    private boolean isPresenter = false;

    @SerializedName("is_holder")
    private boolean isHolder = false;

    /**
     * Fields with no SerializedName are still mapped by Gson, under their own field names.
     */
    private String localFilePath = "";

    private String subtitle = "";

    @SerializedName("is_authorized")
    private boolean isAuthorized = false;

    @SerializedName("status")
    private int status = -1;

    private int progress = 0;

    private boolean isFree = false;

    private String extraInfo = "";

    @SerializedName("class_type")
    private int classType = 1;

    @SerializedName("homework_stars")
    private int homeworkStars = 0;

    @SerializedName("homework_link")
    private String homeworkLink = "";

    @SerializedName("overview_link")
    private String overviewLink = "";

    @SerializedName("pk_link")
    private String pkLink = "";

    /**
     * Starts as an empty list so that a fresh instance passes size checks. Gson or the Parcel
     * constructor replaces it.
     */
    @SerializedName("play_url_list")
    private ArrayList<PlayUrl> playUrlList = new ArrayList<>();

    @SerializedName("daka_status")
    private int dakaStatus = 3;

    /**
     * Stays null when the JSON has no star times. getState, hasHomeworkProgress and
     * updateInCurrentWeek all check for null before use.
     */
    @SerializedName("homework_stars_info")
    private HomeworkStarsInfo homeworkStarsInfo = null;

    @SerializedName("learn_things")
    private LearnThings learnThings;

    @SerializedName("learn_times")
    private LearnTimes learnTimes;

    private int sortOrder = 0;

    /**
     * Stored zero-based. getIndex exposes it one-based.
     */
    private int index = 0;

    /**
     * Cache of the last updateInCurrentWeek result. It is not parcelled, so it reads false after
     * unparcelling until isInCurrentWeek runs again.
     */
    private boolean inCurrentWeek = false;

    /**
     * Holds two server counts, wordCount and centsCount. Equality compares both, and the parcel
     * order is wordCount, then centsCount.
     */
    public static class LearnThings implements Parcelable {
        public static final Parcelable.Creator<LearnThings> CREATOR = new Parcelable.Creator<LearnThings>() {
            public LearnThings createFromParcel(Parcel paramAnonymousParcel) {
                return new LearnThings(paramAnonymousParcel);
            }

            public LearnThings[] newArray(int paramAnonymousInt) {
                return new LearnThings[paramAnonymousInt];
            }
        };

        @SerializedName("word_cnt")
        private int wordCount;

        @SerializedName("cents_cnt")
        private int centsCount;

        public LearnThings() {}

        public int getCentsCount() {
            return this.centsCount;
        }

        public int getWordCount() {
            return this.wordCount;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object paramObject) {
            if (this == paramObject) {
                return true;
            }
            if ((paramObject == null) || (getClass() != paramObject.getClass())) {
                return false;
            }
            LearnThings localLearnThings = (LearnThings) paramObject;
            if ((this.wordCount == localLearnThings.wordCount) && (this.centsCount == localLearnThings.centsCount)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return Objects.hash(this.wordCount, this.centsCount);
        }

        public void writeToParcel(Parcel paramParcel, int paramInt) {
            paramParcel.writeInt(this.wordCount);
            paramParcel.writeInt(this.centsCount);
        }

        protected LearnThings(Parcel paramParcel) {
            this.wordCount = paramParcel.readInt();
            this.centsCount = paramParcel.readInt();
        }
    }

    /**
     * Holds per-part times for overview, video, homework and littleclass. They are parcelled in
     * that order, and equality compares all four.
     */
    public static class LearnTimes implements Parcelable {
        public static final Parcelable.Creator<LearnTimes> CREATOR = new Parcelable.Creator<LearnTimes>() {
            public LearnTimes createFromParcel(Parcel paramAnonymousParcel) {
                return new LearnTimes(paramAnonymousParcel);
            }

            public LearnTimes[] newArray(int paramAnonymousInt) {
                return new LearnTimes[paramAnonymousInt];
            }
        };

        @SerializedName("overview")
        private int overview;

        @SerializedName("video")
        private int video;

        @SerializedName("homework")
        private int homework;

        @SerializedName("littleclass")
        private int littleclass;

        public LearnTimes() {}

        public int getHomework() {
            return this.homework;
        }

        public int getOverview() {
            return this.overview;
        }

        /**
         * Treats negative parts as 0 before summing. For example, overview 5, video -1, homework 3
         * and littleclass 0 give 5 + 0 + 3 + 0 = 8.
         */
        public int getTotal() {
            return Math.max(0, this.overview) + Math.max(0, this.video) + Math.max(0, this.homework) + Math.max(0, this.littleclass);
        }

        public int getVideo() {
            return this.video;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object paramObject) {
            if (this == paramObject) {
                return true;
            }
            if ((paramObject == null) || (getClass() != paramObject.getClass())) {
                return false;
            }
            LearnTimes localLearnTimes = (LearnTimes) paramObject;
            if ((this.overview != localLearnTimes.overview) || (this.video != localLearnTimes.video) || (this.homework != localLearnTimes.homework) || (this.littleclass != localLearnTimes.littleclass)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return Objects.hash(this.overview, this.video, this.homework, this.littleclass);
        }

        public void writeToParcel(Parcel paramParcel, int paramInt) {
            paramParcel.writeInt(this.overview);
            paramParcel.writeInt(this.video);
            paramParcel.writeInt(this.homework);
            paramParcel.writeInt(this.littleclass);
        }

        protected LearnTimes(Parcel paramParcel) {
            this.overview = paramParcel.readInt();
            this.video = paramParcel.readInt();
            this.homework = paramParcel.readInt();
            this.littleclass = paramParcel.readInt();
        }
    }

    /**
     * Maps raw stars to a level: 0 or below gives 0, 1 to 2 gives 1, 3 to 4 gives 2, and 5 or more
     * gives 3. For example, 4 maps to 2.
     */
    public static int toStarLevel(int paramInt) {
        if (paramInt <= 0) {
            return 0;
        }
        if (paramInt <= 2) {
            return 1;
        }
        if (paramInt <= 4) {
            return 2;
        }
        return 3;
    }

    // Compares the class start week with the latest star time (star3, then star2, then star1)
    private boolean updateInCurrentWeek() {
        if (this.homeworkStarsInfo == null) {
            this.inCurrentWeek = false;
            return false;
        }
        // Both calendars share the same fixed UTC+8 zone, so the week check does not depend on the
        // device's zone. Seconds are turned into millis for setTimeInMillis.
        Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        calendar1.setTimeInMillis(1000L * this.startFrom);
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Only the highest star reached is compared, and the star0 time never affects the result.
        // For example, with star3 at 0 and star2 at t, the week of t is checked against the start
        // week.
        if (this.homeworkStarsInfo.getStar3GotSec() > 0L) {
            calendar2.setTimeInMillis(1000L * this.homeworkStarsInfo.getStar3GotSec());
            this.inCurrentWeek = DateUtil.isSameWeek(calendar1, calendar2);
            return this.inCurrentWeek;
        }
        if (this.homeworkStarsInfo.getStar2GotSec() > 0L) {
            calendar2.setTimeInMillis(1000L * this.homeworkStarsInfo.getStar2GotSec());
            this.inCurrentWeek = DateUtil.isSameWeek(calendar1, calendar2);
            return this.inCurrentWeek;
        }
        if (this.homeworkStarsInfo.getStar1GotSec() > 0L) {
            calendar2.setTimeInMillis(1000L * this.homeworkStarsInfo.getStar1GotSec());
            this.inCurrentWeek = DateUtil.isSameWeek(calendar1, calendar2);
            return this.inCurrentWeek;
        }
        // With no time for stars 1 to 3, the class counts as outside the start week.
        this.inCurrentWeek = false;
        return false;
    }

    /**
     * Returns true when homeworkStars is at least 1, which makes the level above 0, or when any of
     * the four star times is set, star0 included. paramModelClass must be non-null.
     */
    public static boolean hasHomeworkProgress(ModelClass paramModelClass) {
        if (paramModelClass.getHomeworkStarLevel() > 0) {
            return true;
        }
        HomeworkStarsInfo localHomeworkStarsInfo = paramModelClass.getHomeworkStarsInfo();
        if (localHomeworkStarsInfo == null) {
            return false;
        }
        return (localHomeworkStarsInfo.getStar0GotSec() > 0L) || (localHomeworkStarsInfo.getStar1GotSec() > 0L) || (localHomeworkStarsInfo.getStar2GotSec() > 0L) || (localHomeworkStarsInfo.getStar3GotSec() > 0L);
    }

    public void setHomeworkStarsInfo(HomeworkStarsInfo paramHomeworkStarsInfo) {
        this.homeworkStarsInfo = paramHomeworkStarsInfo;
    }

    /**
     * Returns null for null input. Otherwise it returns origin unchanged unless the alpha debug
     * switch is on. In that case a url that HttpUrl can parse gets the "alpha", "true" pair.
     */
    String toPlayableUrl(String origin) {
        if (origin == null) {
            return null;
        }
        if (DebugSwitch.isAlphaEnabled()) {
            HttpUrl parsed = HttpUrl.parse(origin);
            if (parsed != null) {
                // addQueryParameter appends the pair and keeps any query the url already has.
                return parsed.newBuilder().addQueryParameter("alpha", "true").build().toString();
            }
        }
        return origin;
    }

    /**
     * Creates a new Gson on each call and serializes every non-static, non-transient field,
     * including the nested lists and objects. toString depends on this method.
     */
    public static String toJson3(ModelClass classModel) {
        Gson gson = new Gson();
        String json = gson.toJson(classModel);
        return json;
    }

    /**
     * Looks up the saved quality name for this quality and class id through VideoQualityPrefs,
     * then returns the first PlayUrl with that name. An empty list gives null, and an empty saved
     * name or a failed match gives the first entry. For example, with sources named "hd" and "sd",
     * a saved "sd" returns the second and a saved "4k" returns "hd".
     */
    public PlayUrl getPlayUrlByQuality(int quality) {
        if (getPlayUrlList().size() == 0) {
            return null;
        }
        String wantedUrl = VideoQualityPrefs.getVideoQuality(quality, getClassId());
        if (ContainerUtil.isNullOrEmpty(wantedUrl)) {
            PlayUrl playUrl = getPlayUrlList().get(0);
            return playUrl;
        }
        boolean foundit = false;
        PlayUrl ret = null;
        for (PlayUrl playUrl : getPlayUrlList()) {
            if (wantedUrl.equals(playUrl.getName())) {
                foundit = true;
                ret = playUrl;
                break;
            }
        }
        if (!foundit) {
            PlayUrl playUrl = getPlayUrlList().get(0);
            return playUrl;
        }
        return ret;
    }



    /**
     * setIndex(0) makes this method return 1.
     */
    public  int getIndex() {
        return index + 1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ModelClass() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the class start, converted from seconds to millis, with the server clock's current
     * time. Only the sign of DateUtil.compareDays is used.
     */
    public ClassState getState() {
        long nowInMillis = ServerClock.getInstance().now(TimeUnit.MILLISECONDS);
        long start = getStartFrom() * 1000L;

        long stateMr = DateUtil.compareDays(start, nowInMillis);
        if (stateMr < 0) {
            return ClassState.LOCKED;
        }

        // The negative check runs first, so a negative comparison gives LOCKED even when stars or
        // star0 times exist.
        if (homeworkStars > 0) {
            return ClassState.FINISHED;
        }

        if (homeworkStarsInfo != null && homeworkStarsInfo.getStar0GotSec() > 0) {
            return ClassState.FINISHED;
        }

        // With no homework result, a positive comparison gives NOT_FINISHED and zero gives
        // ONGOING.
        if (stateMr > 0) {
            return ClassState.NOT_FINISHED;
        }

        return ClassState.ONGOING;
    }

    /**
     * Compares every field, including local ones such as localFilePath, sortOrder and index, and
     * the cached inCurrentWeek. A call to isInCurrentWeek can therefore change whether two
     * instances are equal, and also their hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        ModelClass that = (ModelClass) o;

        return classId == that.classId &&
                startFrom == that.startFrom &&
                isPresenter == that.isPresenter &&
                isHolder == that.isHolder &&
                isAuthorized == that.isAuthorized &&
                status == that.status &&
                progress == that.progress &&
                isFree == that.isFree &&
                classType == that.classType &&
                homeworkStars == that.homeworkStars &&
                dakaStatus == that.dakaStatus &&
                sortOrder == that.sortOrder &&
                index == that.index &&
                inCurrentWeek == that.inCurrentWeek &&
                Objects.equals(className, that.className) &&
                Objects.equals(classDesc, that.classDesc) &&
                Objects.equals(classObj, that.classObj) &&
                Objects.equals(classCover, that.classCover) &&
                Objects.equals(localFilePath, that.localFilePath) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(extraInfo, that.extraInfo) &&
                Objects.equals(homeworkLink, that.homeworkLink) &&
                Objects.equals(overviewLink, that.overviewLink) &&
                Objects.equals(pkLink, that.pkLink) &&
                Objects.equals(playUrlList, that.playUrlList) &&
                Objects.equals(homeworkStarsInfo, that.homeworkStarsInfo) &&
                Objects.equals(learnThings, that.learnThings) &&
                Objects.equals(learnTimes, that.learnTimes);
    }

    public int getClassType() {
        return classType;
    }

    public String getClassCover() {
        return classCover;
    }

    public int getDakaStatus() {
        return dakaStatus;
    }

    /**
     * Hashes the same fields that equals compares, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(classId, className, classDesc, classObj, classCover, startFrom, isPresenter, isHolder, localFilePath,
                subtitle, isAuthorized, status, progress, isFree, extraInfo,
                classType, homeworkStars, homeworkLink, overviewLink, pkLink,
                playUrlList, dakaStatus, homeworkStarsInfo, learnThings, learnTimes,
                sortOrder, index, inCurrentWeek);
    }

    /**
     * Link getters pass through toPlayableUrl. When the alpha switch is on, they can return a
     * rewritten url rather than the stored one.
     */
    public String getHomeworkLink() {
        return toPlayableUrl(homeworkLink);
    }

    public int getHomeworkStarLevel() {
        return toStarLevel(this.homeworkStars);
    }

    public void setDakaStatus(int dakaStatus) {
        this.dakaStatus = dakaStatus;
    }

    public void setHomeworkStars(int stars) {
        this.homeworkStars = stars;
    }

    public int getClassId() {
        return classId;
    }

    public LearnThings getLearnThings() {
        return learnThings;
    }

    public LearnTimes getLearnTimes() {
        return learnTimes;
    }

    /**
     * Returns the first source whose url contains "lq", falling back to the first source. It
     * returns null when ContainerUtil.isEmpty reports the list empty. Each url is read directly,
     * so every entry needs a non-null url.
     */
    public PlayUrl getDefaultPlayUrl() {
        List<ModelClass.PlayUrl> allPlayUrl = getPlayUrlList();
        if (ContainerUtil.isEmpty(allPlayUrl)) {
            return null;
        }

        for (ModelClass.PlayUrl playUrl : allPlayUrl) {
            if (playUrl.url.contains("lq")) {
                return playUrl;
            }
        }
        return allPlayUrl.get(0);
    }

    public String getClassName() {
        return className;
    }


    public String getOverviewLink() {
        return toPlayableUrl(overviewLink);
    }

    public String getPkLink() {
        // TextUtils.isEmpty is true for both null and "", and such a value is returned as stored
        // without conversion.
        if (!TextUtils.isEmpty(pkLink)) {
            return toPlayableUrl(pkLink);
        }
        return pkLink;
    }

    public HomeworkStarsInfo getHomeworkStarsInfo() {
        return homeworkStarsInfo;
    }

    public long getStartFrom() {
        return startFrom;
    }

    public ArrayList<PlayUrl> getPlayUrlList() {
        return playUrlList;
    }

    @Override
    public String toString() {
        return toJson3(this);
    }

    /**
     * Recomputes on every call and stores the result in inCurrentWeek, so equals and hashCode see
     * the new value afterwards.
     */
    public boolean isInCurrentWeek() {
        return updateInCurrentWeek();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the values in exactly this order. Booleans go out as bytes
        // 1 or 0 and are read back as true when the byte is nonzero.
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeString(this.classDesc);
        dest.writeString(this.classObj);
        dest.writeString(this.classCover);
        dest.writeLong(this.startFrom);
        dest.writeByte(this.isPresenter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHolder ? (byte) 1 : (byte) 0);
        dest.writeString(this.localFilePath);
        dest.writeString(this.subtitle);
        dest.writeByte(this.isAuthorized ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.progress);
        dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
        dest.writeString(this.extraInfo);
        dest.writeInt(this.classType);
        dest.writeInt(this.homeworkStars);
        dest.writeString(this.homeworkLink);
        dest.writeString(this.overviewLink);
        dest.writeString(this.pkLink);
        // writeTypedList pairs with createTypedArrayList(PlayUrl.CREATOR) in the Parcel
        // constructor.
        dest.writeTypedList(this.playUrlList);
        dest.writeInt(this.dakaStatus);
        // writeParcelable records each object's class name and also accepts null, so a missing
        // nested object comes back as null.
        dest.writeParcelable(this.homeworkStarsInfo, flags);
        dest.writeParcelable(this.learnThings, flags);
        dest.writeParcelable(this.learnTimes, flags);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.index);
    }

    protected ModelClass(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
        this.classDesc = in.readString();
        this.classObj = in.readString();
        this.classCover = in.readString();
        this.startFrom = in.readLong();
        this.isPresenter = in.readByte() != 0;
        this.isHolder = in.readByte() != 0;
        this.localFilePath = in.readString();
        this.subtitle = in.readString();
        this.isAuthorized = in.readByte() != 0;
        this.status = in.readInt();
        this.progress = in.readInt();
        this.isFree = in.readByte() != 0;
        this.extraInfo = in.readString();
        this.classType = in.readInt();
        this.homeworkStars = in.readInt();
        this.homeworkLink = in.readString();
        this.overviewLink = in.readString();
        this.pkLink = in.readString();
        // The list is rebuilt as a new ArrayList through PlayUrl.CREATOR.
        this.playUrlList = in.createTypedArrayList(PlayUrl.CREATOR);
        this.dakaStatus = in.readInt();
        // Each readParcelable is given the nested class's loader so it can resolve the class name
        // recorded by writeParcelable.
        this.homeworkStarsInfo = in.readParcelable(HomeworkStarsInfo.class.getClassLoader());
        this.learnThings = in.readParcelable(LearnThings.class.getClassLoader());
        this.learnTimes = in.readParcelable(LearnTimes.class.getClassLoader());
        this.sortOrder = in.readInt();
        this.index = in.readInt();
    }

    public static final Parcelable.Creator<ModelClass> CREATOR = new Parcelable.Creator<ModelClass>() {
        @Override
        public ModelClass createFromParcel(Parcel source) {
            return new ModelClass(source);
        }

        @Override
        public ModelClass[] newArray(int size) {
            return new ModelClass[size];
        }
    };
}
