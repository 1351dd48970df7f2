/*
 * Callbacks through which a player reports preparation, buffering, completion, errors, info, seeks
 * and size changes. Each passes the player itself, so one listener can serve several players.
 */
package app.player;

public interface PlayerListener {
    void onPrepared(BaseVideoPlayer player);
    void onBuffering(BaseVideoPlayer player, int percent);
    void onCompletion(BaseVideoPlayer player);
    boolean onError(BaseVideoPlayer player, int what, int extra);
    void onInfo(BaseVideoPlayer player, int what, int extra);
    void onSeekComplete(BaseVideoPlayer player);
    void onVideoSizeChanged(BaseVideoPlayer player, int width, int height);
}
