/*
 * Implements the player contract on Android's MediaPlayer. The constructor registers a lambda for
 * each MediaPlayer event, and each lambda forwards to the current PlayerListener with this wrapper
 * in place of the MediaPlayer. Calls follow the usual MediaPlayer order: setDataSource, then a
 * display or surface, prepareAsync, and start once onPrepared has set the prepared flag. Before
 * that, start, pause and seekTo do nothing, and the position, duration and size getters return 0.
 * Engine exceptions are logged or ignored, not passed on, except from setDataSource and from
 * setSpeed below API 23.
 */
package app.player;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.cyvofen.liveclass.utils.LogHelper;

import app.video.AspectRatioDefaults;

import java.io.IOException;

public class SystemVideoPlayer extends BaseVideoPlayer {

    private String dataSource;
    private String cachedUrl;
    private PlayerListener listener;
    /**
     * One MediaPlayer, created with the wrapper and owned by it for its whole life.
     */
    private final MediaPlayer player = new MediaPlayer();

    SystemVideoPlayer(long pos) {
        super(pos);
        player.setOnCompletionListener(mp -> onCompletion(mp));
        player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        player.setOnInfoListener((mp, what, extra) -> onInfo(mp, what, extra));
        player.setOnPreparedListener(mp -> onPrepared(mp));
        player.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
        player.setOnSeekCompleteListener(mp -> onSeekComplete(mp));
        player.setOnVideoSizeChangedListener((mp, width, height) -> onVideoSizeChanged(mp, width, height));
    }

    @Override
    public void setDataSource(String dataSource, final String cachedUrl) throws IOException {
        if (player == null) {
            return;
        }
        // The resolved URL is what the engine plays and what getDataSource reports, while
        // cachedUrl is kept only for getOriginalUrl.
        this.dataSource = AspectRatioDefaults.resolveUrl(dataSource, false);
        // Exceptions from MediaPlayer.setDataSource reach the caller, and cachedUrl is then left
        // unchanged.
        player.setDataSource(this.dataSource);
        this.cachedUrl = cachedUrl;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (player == null) {
            return;
        }
        try {
            player.setDisplay(holder);
            // Asks the surface holder to keep the screen on while playback runs.
            player.setScreenOnWhilePlaying(true);
        } catch (Exception e) {
            LogHelper.i("SystemVideoPlayer", "Error set display for system player", e);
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
            LogHelper.i("SystemVideoPlayer", "Error set surface for system player", e);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player == null) {
            return;
        }
        // PlaybackParams need API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new UnsupportedOperationException("Must be api 23 or higher");
        }
        try {
            // Reads the current params and changes only the speed, so the other settings are kept.
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            LogHelper.E("SystemVideoPlayer", "Error setting play speed");
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        // The listener can be replaced or set to null at any time; each callback checks it when
        // its event arrives.
        this.listener = listener;
    }

    @Override
    public void prepareAsync() {
        if (player == null) {
            return;
        }
        try {
            // Returns at once, and the outcome arrives later through onPrepared or onError.
            player.prepareAsync();
        } catch (Exception e) {
            LogHelper.i("SystemVideoPlayer", "Error prepare system player", e);
        }
    }

    @Override
    public void start() {
        // Before onPrepared this call does nothing, so a start requested too early is dropped, not
        // queued.
        if (player != null && prepared) {
            try {
                player.start();
            } catch (Exception e) {
                LogHelper.i("SystemVideoPlayer", "Error start system player", e);
            }
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared) {
            try {
                player.pause();
            } catch (Exception e) {
                LogHelper.i("SystemVideoPlayer", "Error pause system player", e);
            }
        }
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            try {
                // MediaPlayer takes an int position in milliseconds, so the long is cast down.
                player.seekTo((int) pos);
            } catch (Exception e) {
                LogHelper.i("SystemVideoPlayer", "Error seek to position");
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        long pos = 0;
        // In milliseconds; 0 before preparation or when the engine throws.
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
        // Same rule as the position: 0 until prepared or if the engine throws.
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
        return cachedUrl;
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
        // This engine reports no network speed, so callers get null.
        return null;
    }

    @Override
    public boolean isPlaying() {
        boolean playing = false;
        if (player == null) {
            return playing;
        }
        // Unlike the other getters this one is not gated on prepared; false is returned if the
        // engine throws.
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
                // Frees the native player; later calls reach a released MediaPlayer, and their
                // exceptions are caught and logged or ignored.
                player.release();
            } catch (Exception e) {
                LogHelper.i("SystemVideoPlayer", "Error release system player", e);
            }
        }
    }

    @Override
    public void reset() {
        if (player == null) {
            return;
        }
        try {
            // Returns the MediaPlayer to its idle state so a new data source can be set.
            player.reset();
        } catch (Exception e) {
            LogHelper.E("SystemVideoPlayer", "Reset media player failed", e);
        }
    }

    private void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onError(this, what, extra);
        }
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onInfo(this, what, extra);
        }
        // Returning false reports the info event as not handled.
        return false;
    }

    private void onPrepared(MediaPlayer mp) {
        // Marks the engine ready so the gated calls take effect, and clears started for the new
        // playback.
        prepared = true;
        started = false;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    private void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBuffering(this, percent);
        }
    }

    private void onSeekComplete(MediaPlayer mp) {
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }

    private void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (listener != null) {
            listener.onVideoSizeChanged(this, width, height);
        }
    }
}
