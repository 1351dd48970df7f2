/*
 * Records whether an offline resource zip was saved and what its MD5 is, keeping that state as
 * JSON in SharedPreferences. It also lists the offline resource files for a language. The String
 * constructor reads isSaveSuccess and zipMD5 from a JSON string. saveResult writes those same two
 * keys plus a directory entry under the preference key ssound_sdk. listOfflineFiles walks
 * dir/eval/ and filters entries by source type. Only zipMD5 and isSaveSuccess go through a Parcel.
 */
package app.model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.constraint.OffLineSourceEnum;
import com.xs.utils.LocalLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZipMD5Entity implements Parcelable {
    public static final Creator<ZipMD5Entity> CREATOR = new Creator<ZipMD5Entity>() {
        public ZipMD5Entity createFromParcel(Parcel parcel) {
            return new ZipMD5Entity(parcel);
        }

        public ZipMD5Entity[] newArray(int size) {
            return new ZipMD5Entity[size];
        }
    };
    public boolean isSaveSuccess = false;
    public JSONObject resourceJson;
    public OffLineSourceEnum shareType;
    public String zipMD5;

    /**
     * A null or empty string keeps the defaults: isSaveSuccess false and zipMD5 null.
     */
    public ZipMD5Entity(String resources) {
        parseJson(resources);
    }

    /** Collects the paths of the resource files below dir/eval/ that belong to the given source type. */
    private static void collectOfflineFiles(File dir, List<String> out, OffLineSourceEnum type) {
        // Only subdirectories of eval are searched, and plain files sitting directly in eval are
        // ignored. If the eval directory is missing or unreadable, the method returns without
        // adding anything.
        File root = new File(dir.getAbsoluteFile() + "/eval/");
        File[] childFiles2 = root.listFiles();
        if (childFiles2 == null) return;


        for (int h = 0; h < childFiles2.length; h++) {
            File otherChildFile = childFiles2[h];
            if (otherChildFile.isDirectory()) {

                File[] childFiles3 = otherChildFile.listFiles();

                LocalLog.w(ZipMD5Entity.class.getSimpleName(), "childFile" + "'name: " + otherChildFile.getName() + ", childFiles2!=null: " + (childFiles3 != null));

                for (int k = 0; k < childFiles3.length; k++) {
                    File modeFile = childFiles3[k];
                    if (modeFile == null) continue;
                    String modeFileName = modeFile.getName();
                    // Files starting with simple_dict, version or ssd_auth_file are skipped for
                    // every source type.
                    if (modeFileName.startsWith("simple_dict")) continue;
                    if (modeFileName.startsWith("version")) continue;

                    if (modeFileName.startsWith("ssd_auth_file")) continue;

                    // SOURCE_CH drops names starting with eng, SOURCE_EN drops names starting with
                    // chn, and SOURCE_BOTN keeps everything; any other value adds nothing. A kept
                    // directory contributes only its direct children, while a kept file
                    // contributes its own path. For example, with eval/m/chn1/a and eval/m/eng1/b,
                    // SOURCE_CH yields only eval/m/chn1/a.
                    switch (type) {
                        case SOURCE_CH:
                            if (!modeFileName.startsWith("eng"))
                            {

                                if (modeFile.isDirectory()) {
                                    File[] filesIn = modeFile.listFiles();

                                    LocalLog.w(ZipMD5Entity.class.getSimpleName(), "SOURCE_CH。file" + "'name: " + otherChildFile.getName() + ", childFiles3!=null: " + (filesIn != null));

                                    if (filesIn != null) {
                                        for (File file : filesIn) {
                                            out.add(file.getPath());
                                        }
                                    }
                                } else {
                                    out.add(modeFile.getPath());
                                }
                            }
                            break;
                        case SOURCE_EN:
                            if (!modeFileName.startsWith("chn"))
                            {
                                if (modeFile.isDirectory()) {
                                    File[] filesIn = modeFile.listFiles();

                                    LocalLog.w(ZipMD5Entity.class.getSimpleName(), "SOURCE_EN。file" + "'name: " + otherChildFile.getName() + ", childFiles3!=null" + (filesIn != null));

                                    if (filesIn != null) {
                                        for (File file : filesIn) {
                                            out.add(file.getPath());
                                        }
                                    }
                                } else {
                                    out.add(modeFile.getPath());
                                }
                            }
                            break;
                        case SOURCE_BOTN:
                            if (modeFile.isDirectory()) {
                                File[] filesIn = modeFile.listFiles();

                                LocalLog.w(ZipMD5Entity.class.getSimpleName(), "SOURCE_BOTN。" + "file'name: " + otherChildFile.getName() + ", childFiles3!=null: " + (filesIn != null));

                                if (filesIn != null) {
                                    for (File file : filesIn) {
                                        out.add(file.getPath());
                                    }
                                }
                            } else {
                                out.add(modeFile.getPath());
                            }
                            break;
                        default:
                            break;
                    }


                }


            }
        }
    }

    /**
     * Each call returns a new list. Its order follows File.listFiles, which does not sort.
     */
    public static List<String> listOfflineFiles(File dir, OffLineSourceEnum type) {
        List<String> out = new ArrayList<>();
        collectOfflineFiles(dir, out, type);
        return out;
    }

    private void parseJson(String resources) {
        if (TextUtils.isEmpty(resources)) return;

        JSONObject objectJson;
        try {
            objectJson = new JSONObject(resources);
            // optBoolean and optString return false and an empty string for missing keys, so JSON
            // without zipMD5 sets it to empty rather than null.
            isSaveSuccess = objectJson.optBoolean("isSaveSuccess");
            zipMD5 = objectJson.optString("zipMD5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts entries other than the two bookkeeping keys by splitting the serialized object on
     * commas. For example, {"isSaveSuccess":true,"zipMD5":"m","a":"p","b":"q"} becomes
     * {"a":"p","b":"q"}, which splits into 2 pieces. Unparseable input returns 0.
     */
    public int countJsonEntries(String resourceJsonStr) {
        int count = 0;
        try {
            JSONObject objectJson = new JSONObject(resourceJsonStr);
            if (objectJson.has("isSaveSuccess")) {
                objectJson.remove("isSaveSuccess");
            }
            if (objectJson.has("zipMD5")) {
                objectJson.remove("zipMD5");
            }
            String result = objectJson.toString();
            String[] keyValuePairs = result.split(",");
            count = keyValuePairs.length;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * optString returns an empty string when the key is absent, and the initial empty value is
     * returned when parsing fails.
     */
    public String getJsonValue(String resourceJsonStr, String key) {
        String zipId = "";
        try {
            JSONObject objectJson = new JSONObject(resourceJsonStr);
            zipId = objectJson.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return zipId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Changes the caller's resourceJson in place: it adds dirName mapped to dirPath and overwrites
     * isSaveSuccess and zipMD5. It then stores the whole object as a string under ssound_sdk.
     * apply() persists asynchronously, so the call returns before the value reaches disk.
     */
    public void saveResult(JSONObject resourceJson, SharedPreferences sharedPreferences, String dirName, String dirPath, String md5Str) {
        try {
            resourceJson.put(dirName, dirPath);
            resourceJson.put("isSaveSuccess", true);
            resourceJson.put("zipMD5", md5Str);
            sharedPreferences.edit().putString("ssound_sdk", resourceJson.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toString() {
        return "ZipMD5Entity{shareType=" + this.shareType + ", resourceJson=" + this.resourceJson + ", zipMD5='" + this.zipMD5 + '\'' + ", isSaveSuccess=" + this.isSaveSuccess + '}';
    }

    /**
     * Only zipMD5 and a one-byte isSaveSuccess flag are written, and the Parcel constructor reads
     * them in this order. resourceJson and shareType come back null after unparcelling.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.zipMD5);
        parcel.writeByte((byte) (this.isSaveSuccess ? 1 : 0));
    }

    protected ZipMD5Entity(Parcel parcel) {
        this.zipMD5 = parcel.readString();
        this.isSaveSuccess = parcel.readByte() != 0;
    }
}
