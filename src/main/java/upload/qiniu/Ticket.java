/*
 * Gson-mapped upload credential: the JSON "ticket" value becomes the upload token and "name"
 * becomes the storage key used by QiNiuUploader.
 */
package upload.qiniu;

import com.google.gson.annotations.SerializedName;

public class Ticket {
    @SerializedName("ticket")
    private String ticket;

    @SerializedName("name")
    private String fileName;

    public String getTicket() {
        return ticket;
    }

    public String getFileName() {
        return fileName;
    }
}
