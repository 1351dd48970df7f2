/*
 * Holds copies of a video list and an optional tag list in mutable public lists; isEmpty judges by
 * the videos alone.
 */
package com.cyvofen.liveclass.data;

import java.util.ArrayList;
import java.util.List;

public class FreeVideosWrapper {
    
    /**
     * Copies the entries, so later changes to the argument list do not show here. A null argument
     * throws NullPointerException from addAll.
     */
    public FreeVideosWrapper(List<FreeVideoResp.VideosEntity> videoList) {
        this.videoList.addAll(videoList);
    }

    public FreeVideosWrapper(List<FreeVideoResp.VideosEntity> videoList, List<String> tags) {
        this.videoList.addAll(videoList);
        this.tags.addAll(tags);
    }
    
    /**
     * Initialised before the constructor bodies run, so addAll always has a list to fill.
     */
    public List<FreeVideoResp.VideosEntity> videoList = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    
    public boolean isEmpty(){
        return videoList.isEmpty();
    }
}
