package app.player;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public abstract class BaseVideoPlayer {
    public abstract void setDataSource(
            final String dataSource, final String cachedUrl) throws IOException;

    public abstract void setDisplay(SurfaceHolder holder);
    public abstract void setSurface(Surface holder);
    public abstract void setSpeed2(float speed);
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

    public int getBufferPercent() {
        throw new UnsupportedOperationException();
    }
    public abstract String getNetworkSpeed();

    public abstract boolean isPlaying();

    public abstract void release();
    public abstract void reset();

    public Bitmap getFrame() {
        return null;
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

    private PlaybackState state = new PlaybackState(0, false);

    boolean prepared = false;
    boolean started = false;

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
