/*
 * Defines the common player contract, with create picking an IjkVideoPlayer when the flag is 0 and
 * a SystemVideoPlayer otherwise. Subclasses forward their engine's events to a PlayerListener.
 * They can use the package-visible prepared and started flags to ignore calls until preparation
 * finishes, as SystemVideoPlayer does. The base class also keeps a PlaybackState holding a
 * position and a flag. It can grab a still of the current frame by opening the source again in a
 * separate MediaMetadataRetriever.
 */
package app.player;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;

public abstract class BaseVideoPlayer {
    public abstract void setDataSource(
            final String dataSource, final String cachedUrl) throws IOException;

    public abstract void setDisplay(SurfaceHolder holder);
    public abstract void setSurface(Surface holder);
    public abstract void setSpeed(float speed);
    public abstract void setListener(PlayerListener lister);

    public abstract void prepareAsync();
    public abstract void start();
    public abstract void pause();

    public abstract void seekTo(long pos);
    public abstract long getCurrentPosition();
    public abstract long getDuration();
    public abstract String getDataSource();
    public abstract String getOriginalUrl();

    public abstract int getVideoWidth();
    public abstract int getVideoHeight();

    /**
     * Optional operations like this one throw UnsupportedOperationException unless a subclass
     * overrides them.
     */
    public int getBufferPercent() {
        throw new UnsupportedOperationException();
    }
    public abstract String getNetworkSpeed();

    public abstract boolean isPlaying();

    public abstract void release();
    public abstract void reset();

    /**
     * What the player draws can't be read back from its surface, so the frame at the current
     * position is decoded again from the source; null when the source can't be read.
     */
    public Bitmap getFrame() {
        String source = getDataSource();
        if (source == null) {
            return null;
        }
        // Drops protocol prefixes such as ijkplayer's "ijkio:cache:ffio:" before the scheme.
        int scheme = source.indexOf("://");
        if (scheme > 0) {
            source = source.substring(source.lastIndexOf(':', scheme - 1) + 1);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, new HashMap<String, String>());
            } else {
                retriever.setDataSource(source.startsWith("file://") ? source.substring(7) : source);
            }
            // Positions are in milliseconds but getFrameAtTime takes microseconds, hence the
            // factor of 1000; OPTION_CLOSEST picks the exact frame rather than the nearest key
            // frame.
            return retriever.getFrameAtTime(getCurrentPosition() * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing left to free
            }
        }
    }

    public int getIntOption(String categray) {
        throw new UnsupportedOperationException();
    }

    public int getIntProperty(String property) {
        throw new UnsupportedOperationException();
    }

    public PlaybackState getState() {
        return state;
    }

    /**
     * Reuses the existing state object when there is one, so anyone holding the result of getState
     * sees the update; the second argument is stored as cacheEnabled.
     */
    public void setState(long pos, boolean hardwareDecoder) {
        if (state == null) {
            state = new PlaybackState(pos, hardwareDecoder);
        } else {
            state.position = pos;
            state.cacheEnabled = hardwareDecoder;
        }
    }

    public class PlaybackState {

        public PlaybackState(long position, boolean cacheEnabled) {
            this.position = position;
            this.cacheEnabled = cacheEnabled;
        }
        public long position;
        public boolean cacheEnabled;
    }

    /**
     * Field initializers run before the constructor body, so the setState call in the constructor
     * updates this object instead of creating another.
     */
    private PlaybackState state = new PlaybackState(0, false);

    boolean prepared = false;
    boolean started = false;

    /**
     * Package-private, so instances come only from create or from subclasses in this package.
     */
    BaseVideoPlayer(long pos) {
        setState(pos, false);
    }

    public static BaseVideoPlayer create(int ijk, long pos) {
        if (ijk==0) {
            return new IjkVideoPlayer(pos);
        } else {
            return new SystemVideoPlayer(pos);
        }
    }
}
