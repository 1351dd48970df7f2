package com.cyvofen.liveclass.data;

import com.cyvofen.liveclass.models.FreeVideoItem;

import java.util.List;

/**
 * Answer of video.FreeVideoApi: one page of the classified free videos and the classification
 * tags; code 0 is success.
 */
public class FreeVideoResp {

    /**
     * The lists are meaningful only when this is 0.
     */
    public int code;
    public List<VideosEntity> videos;
    public List<String> tags;

    /**
     * A video of the page, as the free video list shows it.
     */
    public static class VideosEntity extends FreeVideoItem {
    }
}
