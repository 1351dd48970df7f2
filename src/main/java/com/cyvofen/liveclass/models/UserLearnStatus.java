/*
 * Counts learning outcomes over a list of lessons: zero-star classes, three-star classes, classes
 * with a star earned inside a time range, on-date and missed daka statuses, and three-star classes
 * whose third star came on the class's own GMT+8 day. loadForRange takes the lessons from the last
 * category held in LiveClassState, or else from ClassManager.fetchClasses, and hands them to
 * fromClasses. fromClasses asks ClassManager.getTimeRange for the range and fills a fresh
 * instance. The result travels between components as a Parcelable.
 */
package com.cyvofen.liveclass.models;

import app.norvavik.CategoryInfo;

import android.os.Parcel;
import android.os.Parcelable;

import app.lesson.ClassManager;
import app.lesson.LiveClassState;

import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class UserLearnStatus implements Parcelable {

    /**
     * Each counter starts at zero and fromClasses adds at most one per class. onDate3Star has no
     * initializer, but an int field defaults to zero as well.
     */
    @SerializedName("classNum")
    private int classNum = 0;
    @SerializedName("zeroStarDays")
    private int zeroStarDays = 0;
    @SerializedName("threeStarsDays")
    private int threeStarsDays = 0;
    @SerializedName("atLeast1StarAndBetweenCatDuration")
    private int atLeast1StarAndBetweenCatDuration = 0;
    @SerializedName("onDateDakaDays")
    private int onDateDakaDays = 0;
    @SerializedName("missDateDakaDays")
    private int missDateDakaDays = 0;
    @SerializedName("onDateAnd3StarDays")
    private int onDateAnd3StarDays = 0;
    @SerializedName("onDate3Star")
    private int onDate3Star;

    /**
     * Returns null when getTimeRange gives no range; otherwise classNum is the list size and each
     * class is visited once. A star level of zero or below counts as a zero-star day and skips the
     * star checks. A positive level is checked only when stars info is present, so a three-star
     * class without it adds to neither threeStarsDays nor the on-date counters.
     */
    public static UserLearnStatus fromClasses(List<ModelClass> classList) {
        long[] range = ClassManager.getTimeRange(classList);
        if (range == null) {
            return null;
        }
        UserLearnStatus userLearnStatus = new UserLearnStatus();
        userLearnStatus.classNum = ContainerUtil.sizeOf(classList);

        // Both calendars are reset with setTimeInMillis for every class, so no value carries over
        // between iterations.
        Calendar prepareDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

        for (ModelClass modelClass : classList) {
            calendar.setTimeInMillis(modelClass.getStartFrom() * 1000L);

            if (modelClass.getHomeworkStarLevel() <= 0) {
                userLearnStatus.setZeroStarDays(userLearnStatus.getZeroStarDays() + 1);
            } else if(modelClass.getHomeworkStarsInfo() != null){
                boolean all0 = false;
                boolean all1 = false;
                boolean all2 = false;

                // The range bounds are inclusive and are compared with the star times directly, so
                // both must be in the same unit. With a range of [100, 200], a first star at 150
                // counts, while times of 99 or 201 do not.
                if(modelClass.getHomeworkStarsInfo().getStar1GotSec() >= range[0] &&
                        modelClass.getHomeworkStarsInfo().getStar1GotSec() <= range[1]) {
                    all0 = true;
                }

                if(modelClass.getHomeworkStarsInfo().getStar2GotSec() >= range[0] &&
                        modelClass.getHomeworkStarsInfo().getStar2GotSec() <= range[1]) {
                    all1 = true;
                }

                if(modelClass.getHomeworkStarsInfo().getStar3GotSec() >= range[0]&&
                        modelClass.getHomeworkStarsInfo().getStar3GotSec() <= range[1]) {
                    all2 = true;
                }

                // Counted once per class when the time of the first, second or third star lies
                // within the range, even if all three do.
                if(all0||all1||all2){
                    userLearnStatus.setAtLeast1StarAndBetweenCatDuration(userLearnStatus.getAtLeast1StarAndBetweenCatDuration()+1);
                }

                if (modelClass.getHomeworkStarLevel() == 3) {
                    userLearnStatus.setThreeStarsDays(userLearnStatus.getThreeStarsDays() + 1);
                }
            }
            // Status 1 counts as on date, 2 as missed, and any other value adds to neither
            // counter.
            if (modelClass.getDakaStatus() == 1) {
                userLearnStatus.setOnDateDakaDays(userLearnStatus.getOnDateDakaDays() + 1);
            } else if (modelClass.getDakaStatus() == 2) {
                userLearnStatus.setMissDateDakaDays(userLearnStatus.getMissDateDakaDays() + 1);
            }

            // The third star's time, in seconds, must fall on the same GMT+8 day as the class
            // start. For example startFrom 1000 and star3 at 1000 share a day, so a three-star
            // class adds to onDate3Star, and to onDateAnd3StarDays as well when its daka status
            // is 1.
            if (modelClass.getHomeworkStarsInfo() != null) {
                prepareDate.setTimeInMillis(modelClass.getHomeworkStarsInfo().getStar3GotSec() * 1000L);
                if (modelClass.getHomeworkStarLevel() == 3
                        && modelClass.getDakaStatus() == 1
                        && DateUtil.isSameDay(prepareDate,calendar)) {
                    userLearnStatus.setOnDateAnd3StarDays(userLearnStatus.getOnDateAnd3StarDays() + 1);
                }
                if (modelClass.getHomeworkStarLevel() == 3
                        &&  DateUtil.isSameDay(prepareDate,calendar)) {
                    userLearnStatus.setOnDate3Star(userLearnStatus.getOnDate3Star() + 1);
                }
            }
        }
        return userLearnStatus;
    }

    private int getThreeStarsDays() {
        return threeStarsDays;
    }

    /**
     * catId and rangeIdx are used only when the last category's lessons are empty. Returns null
     * when there is no category, when neither source yields lessons, or when fromClasses finds no
     * range.
     */
    public static UserLearnStatus loadForRange(int catId, int rangeIdx) {
        CategoryInfo categoryInfo = LiveClassState.getInstance().getLastCategory();
        if (categoryInfo == null) {
            return null;
        }

        List<ModelClass> classList = categoryInfo.getLessons();
        if (ContainerUtil.isEmpty(classList)) {
            classList = ClassManager.fetchClasses(catId, rangeIdx);
        }

        if (ContainerUtil.isEmpty(classList)) {
            return null;
        }

        return UserLearnStatus.fromClasses(classList);
    }

    private int getZeroStarDays() {
        return zeroStarDays;
    }

    /**
     * These setters are private, so apart from the Parcel constructor only fromClasses changes the
     * counters; the exception is onDate3Star, whose setter is public.
     */
    private void setAtLeast1StarAndBetweenCatDuration(int atLeast1StarAndBetweenCatDuration) {
        this.atLeast1StarAndBetweenCatDuration = atLeast1StarAndBetweenCatDuration;
    }

    private void setMissDateDakaDays(int missDateDakaDays) {
        this.missDateDakaDays = missDateDakaDays;
    }

    private void setOnDateAnd3StarDays(int onDateAnd3StarDays) {
        this.onDateAnd3StarDays = onDateAnd3StarDays;
    }

    private void setOnDateDakaDays(int onDateDakaDays) {
        this.onDateDakaDays = onDateDakaDays;
    }

    private void setThreeStarsDays(int threeStarsDays) {
        this.threeStarsDays = threeStarsDays;
    }

    private void setZeroStarDays(int zeroStarDays) {
        this.zeroStarDays = zeroStarDays;
    }


    public UserLearnStatus() {
    }

    public int getAtLeast1StarAndBetweenCatDuration() {
        return atLeast1StarAndBetweenCatDuration;
    }

    public int getClassNum() {
        return classNum;
    }

    public int getMissDateDakaDays() {
        return missDateDakaDays;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getOnDate3Star() {
        return onDate3Star;
    }

    public int getOnDateAnd3StarDays() {
        return onDateAnd3StarDays;
    }

    public int getOnDateDakaDays() {
        return onDateDakaDays;
    }

    public void setOnDate3Star(int onDate3Star) {
        this.onDate3Star = onDate3Star;
    }

    @Override
    public String toString() {
        return "UserLearnAndDakaStatus{" +
                "classNum=" + classNum +
                ", zeroStarDays=" + zeroStarDays +
                ", threeStarsDays=" + threeStarsDays +
                ", atLeast1StarAndBetweenCatDuration=" + atLeast1StarAndBetweenCatDuration +
                ", onDateDakaDays=" + onDateDakaDays +
                ", missDateDakaDays=" + missDateDakaDays +
                ", onDateAnd3StarDays=" + onDateAnd3StarDays +
                ", onDate3Star=" + onDate3Star +
                '}';
    }

    /**
     * Writes the eight counters in declaration order, and the Parcel constructor reads them back
     * in the same order; changing one side without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classNum);
        dest.writeInt(this.zeroStarDays);
        dest.writeInt(this.threeStarsDays);
        dest.writeInt(this.atLeast1StarAndBetweenCatDuration);
        dest.writeInt(this.onDateDakaDays);
        dest.writeInt(this.missDateDakaDays);
        dest.writeInt(this.onDateAnd3StarDays);
        dest.writeInt(this.onDate3Star);
    }

    /**
     * Reads exactly what writeToParcel wrote, one int per counter.
     */
    protected UserLearnStatus(Parcel in) {
        this.classNum = in.readInt();
        this.zeroStarDays = in.readInt();
        this.threeStarsDays = in.readInt();
        this.atLeast1StarAndBetweenCatDuration = in.readInt();
        this.onDateDakaDays = in.readInt();
        this.missDateDakaDays = in.readInt();
        this.onDateAnd3StarDays = in.readInt();
        this.onDate3Star = in.readInt();
    }

    public static final Creator<UserLearnStatus> CREATOR = new Creator<UserLearnStatus>() {
        @Override
        public UserLearnStatus createFromParcel(Parcel source) {
            return new UserLearnStatus(source);
        }

        @Override
        public UserLearnStatus[] newArray(int size) {
            return new UserLearnStatus[size];
        }
    };
}
