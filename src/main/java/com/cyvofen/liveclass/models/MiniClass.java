/*
 * Holds one mini class as parsed from JSON by Gson and passed between Android components as a
 * Parcelable, and derives display values from it. selectPlayUrl and getDefaultPlayUrl each pick a
 * stream from playUrlList: the first uses the quality preference stored for this class id, the
 * second looks for an "lq" substring in the URL. getState combines the server clock with
 * startFrom, miniClassType and stars to produce a ClassState. getVisitInTime, setVisitInTime and
 * isAllPassed read the day's class list from the LiveClassState singleton, so their results depend
 * on that shared state as well as on this object.
 */
package com.cyvofen.liveclass.models;

import app.norvavik.ClassLinkInfo;

import android.os.Parcel;
import android.os.Parcelable;

import app.lesson.LiveClassState;

import com.cyvofen.liveclass.models.ModelClass.ClassState;
import com.cyvofen.liveclass.models.ModelClass.LearnThings;
import com.cyvofen.liveclass.models.ModelClass.LearnTimes;
import com.cyvofen.liveclass.models.ModelClass.PlayUrl;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.ServerClock;
import com.cyvofen.liveclass.utils.DateUtil;
import com.google.gson.annotations.SerializedName;

import app.prefs.MiniVideoQualityPrefs;
import app.prefs.TestingPrefs;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MiniClass implements Parcelable {
    @SerializedName("mini_class_id")
    private int miniClassId;
    @SerializedName("mini_class_name")
    private String miniClassName;
    @SerializedName("mini_class_desc")
    private String miniClassDesc;
    @SerializedName("mini_class_obj")
    private String miniClassObj;
    @SerializedName("mini_class_cover")
    private String miniClassCover;

    /**
     * Start time in Unix seconds; every use multiplies it by 1000 before comparing it with a
     * millisecond clock.
     */
    @SerializedName("start_from")
    private long startFrom;
    /**
     * Type 1 can make getState return LOCKED, and the type 2 classes in the day's list decide
     * isAllPassed.
     */
    @SerializedName("mini_class_type")
    private int miniClassType;
    /**
     * Any value above zero makes getState report FINISHED, unless the LOCKED check matched first.
     */
    @SerializedName("stars")
    private int stars;
    @SerializedName("visit_in_time")
    private int visitInTime;
    @SerializedName("practice_link")
    private String practiceLink;
    @SerializedName("overview_link")
    private String overviewLink;
    @SerializedName("play_url_list")
    private List<PlayUrl> playUrlList;
    @SerializedName("learn_times")
    private LearnTimes learnTimes;
    @SerializedName("learn_things")
    private LearnThings learnThings;
    @SerializedName("little_class")
    private LittleClassInfo littleClass;

    @SerializedName("cat_id")
    private int catId;


    /**
     * Zero-based position set by setSequence; getDisplayNumber adds one, so sequence 0 shows as 1.
     * It is carried through the parcel as the last int.
     */
    private int sequence;

    /**
     * Returns null for an empty list. With no stored quality for this class id it returns the
     * first entry; otherwise it returns the first entry whose name equals the stored quality,
     * falling back to the first entry when none matches. For example, a stored quality equal to
     * the third entry's name returns that third entry.
     */
    public PlayUrl selectPlayUrl() {
        if (getPlayUrlList().size() == 0) {
            return null;
        }

        String quality = MiniVideoQualityPrefs.getVideoQuality(getMiniClassId());
        if (ContainerUtil.isEmptyText(quality)) {//no preference
            return getPlayUrlList().get(0);

        } else {//user's preference
            boolean notFound = true;
            PlayUrl result = null;
            for (PlayUrl playUrl: getPlayUrlList()) {
                if (quality.equals(playUrl.getName())) {
                    result = playUrl;
                    notFound = false;
                    break;
                }
            }

            if (notFound) {
                return getPlayUrlList().get(0);
            } else {
                return result;
            }
        }
    }

    public int getCatId() {
        return this.catId;
    }

    public int getDisplayNumber() { //begins from 1
        return sequence + 1;
    }

    /**
     * The checks run in a fixed order and the first match wins. A type 1 class with a negative
     * difference is LOCKED even if it has stars; any stars give FINISHED; a positive difference
     * gives NOT_FINISHED; everything else, including a difference of exactly zero, is ONGOING.
     */
    public ClassState getState() {
        final long time = ServerClock.getInstance().currentTime(TimeUnit.MILLISECONDS);
        // startFrom is in seconds and the server clock in milliseconds, so startFrom is scaled by
        // 1000 before DateUtil.diff.
        final long timeDiff = DateUtil.diff(1000L * startFrom, time);

        if (timeDiff < 0 && miniClassType == 1) {
            return ClassState.LOCKED;
        }

        if (stars > 0) {
            return ClassState.FINISHED;
        }

        if (timeDiff > 0) {
            return ClassState.NOT_FINISHED;
        }

        return ClassState.ONGOING;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because parcel data carries
     * no field names; a new field has to go in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.miniClassId);
        dest.writeString(this.miniClassName);
        dest.writeString(this.miniClassDesc);
        dest.writeString(this.miniClassObj);
        dest.writeString(this.miniClassCover);
        dest.writeLong(this.startFrom);
        dest.writeInt(this.miniClassType);
        dest.writeInt(this.stars);
        dest.writeInt(this.visitInTime);
        dest.writeString(this.practiceLink);
        dest.writeString(this.overviewLink);
        dest.writeTypedList(this.playUrlList);
        dest.writeParcelable(this.learnTimes, flags);
        dest.writeParcelable(this.learnThings, flags);
        dest.writeParcelable(this.littleClass, flags);
        dest.writeInt(this.catId);
        dest.writeInt(this.sequence);
    }

    public String getMiniClassCover() {
        return miniClassCover;
    }

    public int getMiniClassId() {
        return miniClassId;
    }

    public MiniClass() {
    }

    public LearnThings getLearnThings() {
        return learnThings;
    }

    public LearnTimes getLearnTimes() {
        return learnTimes;
    }

    public LittleClassInfo getLittleClass() {
        return littleClass;
    }

    /**
     * Prefers the first URL whose url contains "lq", else the first URL; null when the list is
     * null or empty. A URL with a null url would throw.
     */
    public PlayUrl getDefaultPlayUrl() {
        List<PlayUrl> playUrlList = getPlayUrlList();
        if (ContainerUtil.isEmpty(playUrlList)) {
            return null;
        }

        for (PlayUrl playUrl: playUrlList) {
            if (playUrl.getUrl().contains("lq")) {
                return playUrl;
            }
        }

        return playUrlList.get(0);
    }

    public String getMiniClassName() {
        return miniClassName;
    }

    public String getOverviewLink() {
        return overviewLink;
    }

    public String getPracticeLink() {
        return practiceLink;
    }

    public int getStars() {
        return stars;
    }

    public long getStartFrom() {
        return startFrom;
    }

    public int getMiniClassType() {
        return miniClassType;
    }

    public List<PlayUrl> getPlayUrlList() {
        return playUrlList;
    }

    /**
     * Returns the stored value unless debug mode and the mock switch are both on. In that case the
     * class's position in the day's list picks mocks[idx], so a class found at position 1 returns
     * mocks[1]. A class missing from the list, at position 3 or later, or with no stored mocks
     * still gets the stored value.
     */
    public int getVisitInTime() {

        // in debug builds the first three classes of the day may use mocked values
        if (DebugSwitch.isDebugEnabled() &&
                TestingPrefs.isMockVisitInTimeEnabled()) {

            ClassLinkInfo specDay = LiveClassState.getInstance().getMiniClass();
            List<MiniClass> classes = specDay == null? null : specDay.getMiniClasses();

            if (ContainerUtil.isEmpty(classes)) {
                return visitInTime;
            }

            // idx stays -1 when this class's id is not in the list.
            int idx = -1;
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).getMiniClassId() == miniClassId) {
                    idx = i;
                    break;
                }
            }

            if (idx < 0 || idx >= 3) {
                return visitInTime;
            } else {
                int[] mocks = TestingPrefs.getMockVisitInTimes();
                if (mocks == null) {
                    return visitInTime;
                } else {
                    return mocks[idx];
                }
            }

        } else {
            return visitInTime;
        }
    }

    /**
     * Reads the day's list from LiveClassState rather than this object's own fields, so every
     * instance gives the same answer. Returns false when that list is missing or empty, or holds
     * no type 2 class.
     */
    public boolean isAllPassed() {
        ClassLinkInfo specDay = LiveClassState.getInstance().getMiniClass();
        List<MiniClass> classes = specDay == null? null : specDay.getMiniClasses();

        if (ContainerUtil.isEmpty(classes)) {
            return false;
        }

        // the last class of type 2 in the list decides the result
        boolean passed = false;
        for (MiniClass miniClass: classes) {
            if (miniClass.getMiniClassType() == 2) {
                // The GMT+8 zone does not change the instant: setTimeInMillis followed by
                // getTimeInMillis returns starUnix * 1000 unchanged. That value is compared with
                // the device clock, not the ServerClock that getState uses.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                long starUnix = miniClass.startFrom;
                calendar.setTimeInMillis(starUnix * 1000);
                passed = calendar.getTimeInMillis() <= System.currentTimeMillis();
            }
        }
        return passed;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected MiniClass(Parcel in) {
        this.miniClassId = in.readInt();
        this.miniClassName = in.readString();
        this.miniClassDesc = in.readString();
        this.miniClassObj = in.readString();
        this.miniClassCover = in.readString();
        this.startFrom = in.readLong();
        this.miniClassType = in.readInt();
        this.stars = in.readInt();
        this.visitInTime = in.readInt();
        this.practiceLink = in.readString();
        this.overviewLink = in.readString();
        this.playUrlList = in.createTypedArrayList(PlayUrl.CREATOR);
        this.learnTimes = in.readParcelable(LearnTimes.class.getClassLoader());
        this.learnThings = in.readParcelable(LearnThings.class.getClassLoader());
        this.littleClass = in.readParcelable(LittleClassInfo.class.getClassLoader());
        this.catId = in.readInt();
        this.sequence = in.readInt();
    }

    public static final Parcelable.Creator<MiniClass> CREATOR = new Parcelable.Creator<MiniClass>() {
        @Override
        public MiniClass createFromParcel(Parcel source) {
            return new MiniClass(source);
        }

        @Override
        public MiniClass[] newArray(int size) {
            return new MiniClass[size];
        }
    };

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }


    /**
     * Title, cover and url of a linked class item, parceled as three strings in declaration order.
     * The Parcel constructor must read them in the same order writeToParcel writes them.
     */
    public static class LittleClassInfo implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("cover")
        private String cover;
        @SerializedName("url")
        private String url;

        public LittleClassInfo() {
            super();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.cover);
            dest.writeString(this.url);
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        protected LittleClassInfo(Parcel in) {
            this.title = in.readString();
            this.cover = in.readString();
            this.url = in.readString();
        }

        public static final Creator<LittleClassInfo> CREATOR = new Creator<LittleClassInfo>() {
            @Override
            public LittleClassInfo createFromParcel(Parcel source) {
                return new LittleClassInfo(source);
            }

            @Override
            public LittleClassInfo[] newArray(int size) {
                return new LittleClassInfo[size];
            }
        };
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    /**
     * Always stores the value. In debug builds it also records the value as the mock for this
     * class's position among the first three of the day's list, whether or not the mock switch
     * that getVisitInTime checks is on.
     */
    public void setVisitInTime(int visitInTime) {
        this.visitInTime = visitInTime;

        if (!DebugSwitch.isDebugEnabled()) {
            return;//skip the below code
        }

        ClassLinkInfo specDay = LiveClassState.getInstance().getMiniClass();
        List<MiniClass> classes = specDay == null? null : specDay.getMiniClasses();

        if (ContainerUtil.isEmpty(classes)) {
            return;
        }

        int idx = -1;
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).getMiniClassId() == miniClassId) {
                idx = i;
                break;
            }
        }

        if (idx >= 0 && idx < 3) {
            int[] inTimes = TestingPrefs.getMockVisitInTimes();

            // With no stored mocks a zero-filled array of three is created, so setting 7 for the
            // class at position 2 saves {0, 0, 7}.
            if (inTimes == null) {
                inTimes = new int[3];
                for (int i = 0; i < 3; i++) {
                    inTimes[i] = 0;
                }
            }

            inTimes[idx] = visitInTime;
            TestingPrefs.setMockVisitInTimes(inTimes);
        }
    }
}
