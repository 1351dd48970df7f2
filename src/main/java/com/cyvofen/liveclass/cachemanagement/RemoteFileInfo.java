/*
 * Holds a remote file's hash and byte size. The empty-string and zero defaults stay when
 * fetchRemoteFileInfo gets a response other than 200 or an empty body. The annotations map the
 * same "hash" and "fsize" keys for Gson.
 */
package com.cyvofen.liveclass.cachemanagement;

import com.google.gson.annotations.SerializedName;

public class RemoteFileInfo {
    @SerializedName("hash")
    private String hash = "";

    @SerializedName("fsize")
    private long fileSize = 0;

    public long getFileSize() {
        return fileSize;
    }

    public String getHash() {
        return hash;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
