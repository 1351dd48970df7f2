package video;

import com.cyvofen.liveclass.data.FreeVideoResp;

import n7.f_2;
import n7.s_2;

import o7.b_2;

/**
 * 免费视频相关
 */

public interface FreeVideoApi {

    /**
     * Each argument is paired with the name shown beside it, for example pageIndex with
     * page_index.
     */
    @f_2("api/video_square/classified_videos_v2")
    b_2<FreeVideoResp> getClassifiedVideos(
            @s_2("classification") String classification,
            @s_2("type") int type,
            @s_2("page_index") int pageIndex);

}
