/*
 * Adapts an IjkMediaPlayer to the BaseVideoPlayer contract, so the rest of the app drives it like
 * any other player. The constructor sets the native options once and sends each registered native
 * callback through a private handler. That handler forwards to a single PlayerListener, passing
 * this wrapper rather than the native player. Callers set a data source, attach a display or
 * surface and call prepareAsync. Only after onPrepared sets the inherited prepared flag do start,
 * pause, seekTo and the size, position and duration getters reach the native player; before that
 * they do nothing or return zero. Most calls catch native exceptions and log or swallow them.
 */
package app.player;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import app.prefs.CommonPrefUtil;

import app.video.AspectRatioDefaults;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoPlayer extends BaseVideoPlayer{
    private String dataSource;
    private String cachedUrl;
    /**
     * Set once a data source has been accepted, so getOriginalUrl can tell an unset cachedUrl from
     * one passed in; volatile makes the write visible to callers on other threads.
     */
    private volatile boolean sourceCached = false;
    private PlayerListener listener;
    /**
     * Created with the wrapper so the constructor can configure it before any data source is set.
     */
    private IjkMediaPlayer player = new IjkMediaPlayer();

    /**
     * pos is handed to BaseVideoPlayer unchanged.
     */
    IjkVideoPlayer(long pos) {
        super(pos);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_INFO);
        // With mediacodec at 0, decoding stays in software; with opensles at 0, audio does not go
        // through OpenSL ES.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
        // Playback does not begin on its own when preparation ends; a caller must call start(),
        // which only runs once onPrepared has set prepared.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        player.httphookReconnect();
        // Each native callback is bound to a handler below that adds this wrapper and forwards to
        // the listener.
        player.setOnNativeInvokeListener((what, args) -> onNativeInvoke(what, args));
        player.setOnCompletionListener(mp -> onCompletion(mp));
        player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo(mp, what, extra));
        player.setOnPreparedListener(mp -> onPrepared(mp));
        player.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
        player.setOnSeekCompleteListener(mp -> onSeekComplete(mp));
        player.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) ->
                onVideoSizeChanged(mp, width, height, sarNum, sarDen));
    }

    // Every native invoke event is accepted.
    private static boolean onNativeInvoke(int what, Bundle args) {
        return true;
    }

    @Override
    public void setDataSource(String dataSource, final String cachedUrl) throws IOException {
        if (player == null) {
            return;
        }
        // Caching applies only to remote sources; the ijkio prefix sends reads through the
        // player's cache layer, with its options set before the source is given.
        if (CommonPrefUtil.getVideoPlayerCache() == Boolean.TRUE && !FileUtil.isLocalPath(dataSource)) {
            dataSource = "ijkio:cache:ffio:" + dataSource;
            // The cache file is named by the md5 of the prefixed URL, so the same URL reuses the
            // same file, while every source shares one cache_map file.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_file_path",
                    new File(FileUtil.getPlayerCacheDir(), CommonUtil.md5(dataSource)).getAbsolutePath());
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_map_path",
                    new File(FileUtil.getPlayerCacheDir(), "cache_map").getAbsolutePath());
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "parse_cache_map", 1);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "auto_save_map", 1);
        }
        this.dataSource = AspectRatioDefaults.resolveUrl(dataSource, true);
        this.dataSource = this.dataSource.replaceFirst("https://", "http://");
        LogHelper.info("IJKVideoPlayer", "Data source is %s", this.dataSource);
        // The Host header follows the backup-host switch at the moment the source is set and is
        // passed as an option before setDataSource, so the request uses it.
        String host = AspectRatioDefaults.isBackupHostEnabled() ? AspectRatioDefaults.backupHost : AspectRatioDefaults.primaryHost;
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers", "Host: " + host);
        player.setDataSource(this.dataSource);
        this.cachedUrl = cachedUrl;
        // If player.setDataSource throws, neither cachedUrl nor this flag is updated, and the
        // IOException reaches the caller. The flag is also set when caching is off.
        sourceCached = true;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (player == null) {
            return;
        }
        try {
            player.setDisplay(holder);
            player.setScreenOnWhilePlaying(true);
        } catch (Exception e) {
            LogHelper.i("IJKVideoPlayer", "Error set display for system player", e);
        }
    }

    @Override
    public void setSurface(Surface holder) {
        if (player == null) {
            return;
        }
        try {
            player.setSurface(holder);
        } catch (Exception e) {
            LogHelper.i("IJKVideoPlayer", "Error set surface for system player", e);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player == null) {
            return;
        }
        try {
            player.setSpeed(speed);
        } catch (Exception e) {
            LogHelper.E("IJKVideoPlayer", "Error setting play speed");
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepareAsync() {
        if (player == null) {
            return;
        }
        try {
            player.prepareAsync();
        } catch (Exception e) {
            LogHelper.i("IJKVideoPlayer", "Error prepare system player", e);
        }
    }

    @Override
    public void start() {
        // Calls before onPrepared are silently dropped rather than queued.
        if (player != null && prepared) {
            try {
                player.start();
            } catch (Exception e) {
                LogHelper.i("IJKVideoPlayer", "Error start system player", e);
            }
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared) {
            try {
                player.pause();
            } catch (Exception e) {
                LogHelper.i("IJKVideoPlayer", "Error pause system player", e);
            }
        }
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            try {
                // The cast truncates the long position to int.
                player.seekTo((int) pos);
            } catch (Exception e) {
                LogHelper.i("IJKVideoPlayer", "Error seek to position");
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 before preparation and when the native call throws, so callers cannot tell
        // those cases from a real position of 0.
        long pos = 0;
        if (player != null && prepared) {
            try {
                pos = player.getCurrentPosition();
            } catch (Exception e) {
                // Intentionally ignores exception
            }

        }
        return pos;
    }

    @Override
    public long getDuration() {
        long duration = 0;
        if (player != null && prepared) {
            try {
                duration = player.getDuration();
            } catch (Exception e) {
                // Intentionally ignores exception
            }
        }
        return duration;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public String getOriginalUrl() {
        // Returns null until the first successful setDataSource, then whatever cachedUrl was
        // passed, including null.
        return sourceCached ? cachedUrl : null;
    }

    @Override
    public int getVideoWidth() {
        int width = 0;
        if (player != null && prepared) {
            try {
                width = player.getVideoWidth();
            } catch (Exception e) {
                // Intentionally ignores exception
            }
        }
        return width;
    }

    @Override
    public int getVideoHeight() {
        int height = 0;
        if (player != null && prepared) {
            try {
                height = player.getVideoHeight();
            } catch (Exception e) {
                // Intentionally ignores exception
            }
        }
        return height;
    }

    @Override
    public String getNetworkSpeed() {
        if (player == null) {
            return null;
        }
        // Integer division truncates, so a value of 2047 is reported as "1 KB/s"; unlike the other
        // getters, this one does not catch native exceptions.
        return player.getTcpSpeed() / 1024 + " KB/s";
    }

    @Override
    public boolean isPlaying() {
        // Unlike the other getters, this one is not gated on prepared, so it asks the native
        // player in any state.
        boolean playing = false;
        if (player == null) {
            return playing;
        }
        try {
            playing = player.isPlaying();
        } catch (Exception e) {
            // Intentionally ignores exception
        }
        return playing;
    }

    @Override
    public void release() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                LogHelper.i("IJKVideoPlayer", "Error release system player", e);
            }
        }
    }

    @Override
    public void reset() {
        if (player == null) {
            return;
        }
        try {
            player.reset();
        } catch (Exception e) {
            LogHelper.E("IJKVideoPlayer", "Reset media player failed", e);
        }
    }

    private void onCompletion(IMediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    private boolean onError(IMediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onError(this, what, extra);
        }
        // Returning true marks the error as handled by this wrapper, so the listener's onError is
        // the single report of it.
        return true;
    }

    private boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onInfo(this, what, extra);
        }
        return false;
    }

    private void onPrepared(IMediaPlayer mp) {
        // prepared is set, and started cleared, before the listener is told, so a listener that
        // calls start() from inside onPrepared passes the gate.
        prepared = true;
        started = false;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    private void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBuffering(this, percent);
        }
    }

    private void onSeekComplete(IMediaPlayer mp) {
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }

    private void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        if (listener != null) {
            // The sample aspect ratio (sarNum, sarDen) is dropped; the listener only receives the
            // pixel width and height.
            listener.onVideoSizeChanged(this, width, height);
        }
    }
}
