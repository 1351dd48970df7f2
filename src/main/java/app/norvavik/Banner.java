package app.norvavik;

import com.google.gson.annotations.SerializedName;

/**
 * One little class ("小讲堂") of a category, read by Gson from the "little_classes" list. Only its
 * modification time is read: the latest one is stored and sent back as the lct of the category
 * detail request.
 */
public class Banner {

    /**
     * Gson fills this from the JSON key last_modified, not from the field name.
     */
    @SerializedName("last_modified")
    private long lastModified;

    /**
     * Seconds since the epoch of the last change, 0 when the server sent none.
     */
    public long getLastModified() {
        return lastModified;
    }
}
