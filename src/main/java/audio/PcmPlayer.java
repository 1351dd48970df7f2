package audio;

import android.media.AudioManager;
import android.media.AudioTrack;

import com.cyvofen.liveclass.utils.LogHelper;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 播放录音得到的 PCM 文件。播放在单独的线程中进行，文件读完后自动停止。
 */
public class PcmPlayer {

    private final int channelConfig;
    private final int sampleRate;
    private final int audioFormat;
    private final String path;

    /**
     * volatile because start and stop write it on the caller's thread while the play loop reads
     * it.
     */
    private volatile boolean playing = false;
    /**
     * Guarded by this. It names the thread whose end may clear playing.
     */
    private Thread thread;

    /**
     * @param channelConfig AudioFormat channel mask, e.g. 4 (CHANNEL_OUT_MONO)
     * @param sampleRate    sample rate in Hz
     * @param audioFormat   AudioFormat encoding, e.g. 2 (ENCODING_PCM_16BIT)
     * @param path          the PCM file
     */
    public PcmPlayer(int channelConfig, int sampleRate, int audioFormat, String path) {
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.path = path;
    }

    /**
     * Starts playing from the beginning of the file; a second call while playing does nothing.
     */
    public synchronized void start() {
        if (playing) {
            return;
        }

        // Set before the thread starts, so a second start() returns at once.
        playing = true;
        thread = new Thread(this::play, "PcmPlayer");
        thread.start();
    }

    /**
     * 停止播放并释放播放器
     */
    public synchronized void stop() {
        stopPlayback();
    }

    /**
     * Stops after the chunk being written; the playing thread then releases the track.
     */
    public synchronized void stopPlayback() {
        playing = false;
        if (thread != null) {
            thread.interrupt();
            // Clearing it lets a start() right after this begin a new thread while the old one
            // winds down.
            thread = null;
        }
    }

    private void play() {
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // getMinBufferSize returns a negative error code for a rate, channel mask or encoding the
        // device does not support.
        if (bufferSize <= 0) {
            LogHelper.error("PcmPlayer", "Unsupported pcm format, rate %s, channel %s, format %s", sampleRate, channelConfig, audioFormat);
            playing = false;
            return;
        }

        AudioTrack track = null;
        try (FileInputStream input = new FileInputStream(path)) {
            // In stream mode write blocks while the track buffer is full, so the loop runs at
            // playback speed.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                    bufferSize, AudioTrack.MODE_STREAM);
            track.play();

            byte[] buffer = new byte[bufferSize];
            int read;
            // read returns -1 at the end of the file, which ends the loop. A stop ends it after
            // the current chunk.
            while (playing && (read = input.read(buffer)) > 0) {
                track.write(buffer, 0, read);
            }
        } catch (IOException | IllegalStateException e) {
            LogHelper.error("PcmPlayer", "Error playing %s", path, e);
        } finally {
            if (track != null) {
                try {
                    track.stop();
                } catch (IllegalStateException ignored) {
                }
                track.release();
            }
            synchronized (this) {
                // An old thread ending after a restart must not clear the flag of the new
                // playback.
                if (thread == Thread.currentThread()) {
                    playing = false;
                }
            }
        }
    }
}
