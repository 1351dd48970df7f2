/*
 * Retrofit endpoint returning one page of classified videos, filtered by classification and type,
 * as an RxJava Observable.
 */
package video;

import com.cyvofen.liveclass.data.FreeVideoResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 免费视频相关
 */

public interface FreeVideoApi {

    @GET("api/video_square/classified_videos_v2")
    Observable<FreeVideoResp> getClassifiedVideos(
            @Query("classification") String classification,
            @Query("type") int type,
            @Query("page_index") int pageIndex);

}
