/*
 * Holds the outcome of a request (a numeric code, a message, application, request and record ids,
 * and a JSON string) and lets it be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order: code,
 * message, applicationId, requestId, recordId, json. Changing one side without the other shifts
 * every later field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultBody implements Parcelable {

    /**
     * Android finds this static field by name when rebuilding instances from a Parcel. newArray
     * only allocates the array, and createFromParcel hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<ResultBody> CREATOR = new Creator<ResultBody>() {
        public ResultBody createFromParcel(Parcel parcel) {
            return new ResultBody(parcel);
        }

        public ResultBody[] newArray(int size) {
            return new ResultBody[size];
        }
    };
    private String applicationId;
    private int code;
    private String json;
    private String message;
    private String recordId;
    private String requestId;

    public ResultBody() {
    }

    protected ResultBody(Parcel parcel) {
        this.code = parcel.readInt();
        this.message = parcel.readString();
        this.applicationId = parcel.readString();
        this.requestId = parcel.readString();
        this.recordId = parcel.readString();
        this.json = parcel.readString();
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * No field holds a file descriptor, so no special contents flag is reported.
     */
    public int describeContents() {
        return 0;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * String fields are printed in quotes, and a null field prints as null.
     */
    public String toString() {
        return "ResultBody{code=" + this.code + ", message='" + this.message + '\'' + ", applicationId='" + this.applicationId + '\'' + ", requestId='" + this.requestId + '\'' + ", recordId='" + this.recordId + '\'' + ", json='" + this.json + '\'' + '}';
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeString(this.message);
        parcel.writeString(this.applicationId);
        parcel.writeString(this.requestId);
        parcel.writeString(this.recordId);
        parcel.writeString(this.json);
    }
}
