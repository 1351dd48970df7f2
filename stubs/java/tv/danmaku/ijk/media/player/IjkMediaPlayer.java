// Stand-in for ijkplayer's IjkMediaPlayer, which no registry serves: it decodes and draws nothing (the real one plays through its native FFmpeg libraries and the device's decoders); it reads the source's duration and video size with MediaMetadataRetriever, then reports prepared, a position that advances with time while started, pause, seek and completion to the listeners on the main looper.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_INFO = 4;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int SDL_FCC_RV32 = 0x32335652;

    /** The codes of android.media.MediaPlayer, which ijkplayer reports too. */
    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    /** Protocol prefixes ijkplayer chains in front of a url, e.g. "ijkio:cache:ffio:http://...". */
    private static final String[] PROTOCOL_PREFIXES = {"ijkio:", "cache:", "ffio:", "ijkhttphook:", "async:"};

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> options = new HashMap<>();

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    /** Nothing buffers, renders or calls back from native code, so these three are kept but never called. */
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnNativeInvokeListener onNativeInvokeListener;

    private String dataSource;
    /** Bumped by reset and release, so callbacks queued before them are dropped. */
    private volatile int generation = 0;
    private boolean prepared = false;
    private boolean playing = false;
    private boolean completed = false;
    /** 0 while the length is unknown: playback then goes on like a live stream and never completes. */
    private long duration = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private float speed = 1.0f;
    /** Position at startedAt; while playing, the position advances from it with the uptime clock. */
    private long basePosition = 0;
    private long startedAt = 0;

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            OnCompletionListener listener;
            synchronized (IjkMediaPlayer.this) {
                basePosition = duration;
                playing = false;
                completed = true;
                listener = onCompletionListener;
            }
            if (listener != null) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    /** There is no native library whose log level could be set. */
    public static void native_setLogLevel(int level) {
    }

    /**
     * Options are only stored, and just the format headers and the player start-on-prepared are
     * ever read, while ijkplayer passes every option on to its native player.
     */
    public synchronized void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public synchronized void setOption(int category, String name, long value) {
        options.put(category + ":" + name, String.valueOf(value));
    }

    /** Nothing connects, so there is nothing to reconnect. */
    public void httphookReconnect() {
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
        onNativeInvokeListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public synchronized void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        dataSource = path;
    }

    /** Nothing is drawn. */
    public void setDisplay(SurfaceHolder holder) {
    }

    /** Nothing is drawn. */
    public void setSurface(Surface surface) {
    }

    /** Nothing is drawn, so the screen is not kept on. */
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void prepareAsync() throws IllegalStateException {
        final int token;
        final String source;
        final Map<String, String> headers;
        synchronized (this) {
            if (dataSource == null) {
                throw new IllegalStateException("No data source");
            }
            token = generation;
            source = dataSource;
            headers = parseHeaders(options.get(OPT_CATEGORY_FORMAT + ":headers"));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long[] info = readMediaInfo(source, headers);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSourceRead(token, info);
                    }
                });
            }
        }, "IjkMediaPlayer-prepare").start();
    }

    public void start() throws IllegalStateException {
        synchronized (this) {
            if (!prepared || playing) {
                return;
            }
            if (completed) {
                // As with android.media.MediaPlayer, starting after completion plays from the start.
                basePosition = 0;
                completed = false;
            }
            startedAt = SystemClock.uptimeMillis();
            playing = true;
            scheduleCompletion();
        }
    }

    public synchronized void pause() throws IllegalStateException {
        if (!playing) {
            return;
        }
        basePosition = currentPosition();
        playing = false;
        handler.removeCallbacks(completionTask);
    }

    public void seekTo(long msec) throws IllegalStateException {
        final OnSeekCompleteListener listener;
        final int token;
        synchronized (this) {
            if (!prepared) {
                return;
            }
            long target = Math.max(0, msec);
            if (duration > 0) {
                target = Math.min(target, duration);
            }
            basePosition = target;
            startedAt = SystemClock.uptimeMillis();
            completed = false;
            scheduleCompletion();
            listener = onSeekCompleteListener;
            token = generation;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && token == generation) {
                    listener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    public synchronized void setSpeed(float speed) {
        basePosition = currentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleCompletion();
    }

    public synchronized long getCurrentPosition() {
        return currentPosition();
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized int getVideoWidth() {
        return videoWidth;
    }

    public synchronized int getVideoHeight() {
        return videoHeight;
    }

    /** No stream is read by a decoder, so there is no tcp speed to measure. */
    public long getTcpSpeed() {
        return 0;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized void reset() {
        // The real reset sets up a fresh native player, so options go too; listeners stay.
        clearState();
        options.clear();
    }

    public void release() {
        synchronized (this) {
            clearState();
        }
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onNativeInvokeListener = null;
    }

    private void clearState() {
        generation++;
        handler.removeCallbacks(completionTask);
        dataSource = null;
        prepared = false;
        playing = false;
        completed = false;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        speed = 1.0f;
        basePosition = 0;
        startedAt = 0;
    }

    private long currentPosition() {
        long position = basePosition;
        if (playing) {
            position += (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        }
        if (duration > 0 && position > duration) {
            position = duration;
        }
        return position;
    }

    /** Posts completion for when the advancing position reaches the duration. */
    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        if (!playing || duration <= 0 || speed <= 0) {
            return;
        }
        long delay = (long) Math.ceil((duration - basePosition) / speed);
        handler.postDelayed(completionTask, Math.max(0, delay));
    }

    /** Runs on the main looper with what prepareAsync read; info is null when the source can't be read. */
    private void onSourceRead(int token, long[] info) {
        final boolean startOnPrepared;
        synchronized (this) {
            if (token != generation) {
                return;
            }
            if (info != null) {
                duration = info[0];
                videoWidth = (int) info[1];
                videoHeight = (int) info[2];
                prepared = true;
            }
            startOnPrepared = !"0".equals(options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared"));
        }
        if (info == null) {
            // As in ijkplayer, an error the listener leaves unhandled ends in completion.
            OnErrorListener errorListener = onErrorListener;
            if (errorListener == null || !errorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO)) {
                OnCompletionListener completionListener = onCompletionListener;
                if (completionListener != null) {
                    completionListener.onCompletion(this);
                }
            }
            return;
        }
        OnVideoSizeChangedListener sizeListener = onVideoSizeChangedListener;
        if (sizeListener != null && videoWidth > 0 && videoHeight > 0) {
            // The sample aspect ratio always goes out as 1:1, where ijkplayer reports the stream's
            // own.
            sizeListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
        }
        OnPreparedListener preparedListener = onPreparedListener;
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
        if (startOnPrepared && token == generation) {
            start();
        }
    }

    /** Returns {duration ms, width, height}, or null when the source can't be opened. */
    private static long[] readMediaInfo(String source, Map<String, String> headers) {
        // The ijkio, cache, hook and async prefixes are dropped and the rest is read directly, so
        // none of the caching or http hooks that ijkplayer runs through them take part here.
        String path = stripProtocols(source);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, headers);
            } else {
                retriever.setDataSource(path.startsWith("file://") ? path.substring("file://".length()) : path);
            }
            return new long[] {
                    parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                    parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
            };
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    private static String stripProtocols(String source) {
        String path = source;
        boolean stripped = true;
        while (stripped) {
            stripped = false;
            for (String prefix : PROTOCOL_PREFIXES) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length());
                    stripped = true;
                }
            }
        }
        return path;
    }

    /** Parses the "headers" option: "Name: value" lines separated by "\r\n". */
    private static Map<String, String> parseHeaders(String text) {
        Map<String, String> headers = new HashMap<>();
        if (text == null) {
            return headers;
        }
        for (String line : text.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
