/*
 * Holds one activity entry that Gson fills from JSON through the SerializedName keys and that
 * Android passes between components as a Parcelable. launch hands the entry to ActionRouter using
 * jumpType, the raw jumpData string and the cat_id that getJumpCatId parses out of that same
 * string. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them. equals and hashCode both cover every one of the fourteen fields, so two entries with
 * identical data are interchangeable in sets and maps.
 */
package app.norvavik;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.liveclass.utils.ActionRouter;
import com.cyvofen.liveclass.utils.LogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.json.JSONObject;

/**
 * a single activity event data
 */
public class ActivityInfo implements Parcelable {

    /**
     * Gson maps each field through the key in its SerializedName annotation rather than the Java
     * name, so renaming a field leaves the JSON mapping unchanged but editing an annotation value
     * changes the key read from the server.
     */
    @SerializedName("activity_id")
    private int activityId;

    @SerializedName("title")
    private String title;

    @SerializedName("jump_data")
    private String jumpData;

    @SerializedName("status")
    private int status;

    @SerializedName("act_type")
    private int actType;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("image_url_land")
    private String imageUrlLand;

    @SerializedName("jump_type")
    private int jumpType;

    /**
     * Start and end are longs while the card window below is stored as int; writeToParcel and the
     * Parcel constructor use the matching width for each, so changing a type here needs the same
     * change in both.
     */
    @SerializedName("start_time_sec")
    private long startTimeSec;

    @SerializedName("end_time_sec")
    private long endTimeSec;

    @SerializedName("limit_cat")
    private int limitCat;

    @SerializedName("limit_issue")
    private int limitIssue;

    @SerializedName("card_start_time_sec")
    private int cardStartTimeSec;

    @SerializedName("card_end_time_sec")
    private int cardEndTimeSec;

    /**
     * Gson builds instances through this no-arg constructor, so these values stand for any key
     * missing from the JSON; activityId and status start at -1 rather than 0, which keeps an
     * absent value apart from a real zero.
     */
    public ActivityInfo() {
        activityId = -1;
        title = null;
        jumpData = null;
        status = -1;
        actType = 0;
        imageUrl = null;
        imageUrlLand = null;
        jumpType = 0;
        startTimeSec = 0;
        endTimeSec = 0;
        limitCat = 0;
        limitIssue = 0;

        cardStartTimeSec = 0;
        cardEndTimeSec = 0;
    }

    /**
     * Needs a non-null info. The router receives the raw jumpData and also the cat_id parsed from
     * it, so each launch parses the JSON again, and a missing or unparsable cat_id reaches
     * ActionRouter as 0.
     */
    public static void launch(Context context, ActivityInfo info) {
        ActionRouter.navigate(context, info.getJumpType(), info.getJumpData(), info.getJumpCatId());
    }

    public int getCardEndTimeSec() {
        return cardEndTimeSec;
    }

    public int getCardStartTimeSec() {
        return cardStartTimeSec;
    }

    public long getEndTimeSec() {
        return endTimeSec;
    }

    public int getActivityId() {
        return activityId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Strings go through Objects.equals, so two entries whose title or image URLs are both null
     * still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityInfo activityInfo = (ActivityInfo) o;
        return activityId == activityInfo.activityId &&
                status == activityInfo.status &&
                actType == activityInfo.actType &&
                jumpType == activityInfo.jumpType &&
                startTimeSec == activityInfo.startTimeSec &&
                endTimeSec == activityInfo.endTimeSec &&
                limitCat == activityInfo.limitCat &&
                limitIssue == activityInfo.limitIssue &&
                cardStartTimeSec == activityInfo.cardStartTimeSec &&
                cardEndTimeSec == activityInfo.cardEndTimeSec &&
                Objects.equals(title, activityInfo.title) &&
                Objects.equals(jumpData, activityInfo.jumpData) &&
                Objects.equals(imageUrl, activityInfo.imageUrl) &&
                Objects.equals(imageUrlLand, activityInfo.imageUrlLand);
    }

    public String getImageUrlLand() {
        return imageUrlLand;
    }

    public int getJumpCatId() {
        // parses "cat_id" out of the jump data json, 0 when missing or invalid
        int catId = 0;

        // Every exception from building the JSON object or reading cat_id is caught, so this
        // method never throws; jumpData {"cat_id":7} yields 7, while {"cat_id":"x"} is logged and
        // yields 0.
        try {
            JSONObject root = new JSONObject(jumpData);
            catId = root.getInt("cat_id");

        } catch (Exception e) {
            LogHelper.i("ModelActivity", "Error getting jump category id", e);
        }

        return catId;
    }

    public String getJumpData() {
        return jumpData;
    }

    /**
     * Hashes the same fourteen fields equals compares, so equal entries always produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(activityId, title, jumpData, status, actType, imageUrl, imageUrlLand, jumpType, startTimeSec, endTimeSec,
                limitCat, limitIssue, cardStartTimeSec, cardEndTimeSec);
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getLimitCat() {
        return limitCat;
    }

    public long getStartTimeSec() {
        return startTimeSec;
    }

    /**
     * The order here is the wire format: adding a field means adding it at the same position in
     * the Parcel constructor, otherwise every later value is read shifted into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activityId);
        dest.writeString(this.title);
        dest.writeString(this.jumpData);
        dest.writeInt(this.status);
        dest.writeInt(this.actType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageUrlLand);
        dest.writeInt(this.jumpType);
        dest.writeLong(this.startTimeSec);
        dest.writeLong(this.endTimeSec);
        dest.writeInt(this.limitCat);
        dest.writeInt(this.limitIssue);
        dest.writeInt(this.cardStartTimeSec);
        dest.writeInt(this.cardEndTimeSec);
    }

    protected ActivityInfo(Parcel in) {
        this.activityId = in.readInt();
        this.title = in.readString();
        this.jumpData = in.readString();
        this.status = in.readInt();
        this.actType = in.readInt();
        this.imageUrl = in.readString();
        this.imageUrlLand = in.readString();
        this.jumpType = in.readInt();
        this.startTimeSec = in.readLong();
        this.endTimeSec = in.readLong();
        this.limitCat = in.readInt();
        this.limitIssue = in.readInt();
        this.cardStartTimeSec = in.readInt();
        this.cardEndTimeSec = in.readInt();
    }

    /**
     * Android needs this static CREATOR to rebuild instances; CategoryInfo also passes it to
     * createTypedArrayList when reading its activities list.
     */
    public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
        @Override
        public ActivityInfo createFromParcel(Parcel source) {
            return new ActivityInfo(source);
        }

        @Override
        public ActivityInfo[] newArray(int size) {
            return new ActivityInfo[size];
        }
    };
}
