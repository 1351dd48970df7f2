/*
 * Decodes subtitles on the looper given to the constructor and hands results back to the calling
 * thread. A caller fills the single input buffer, calls queueInputBuffer to record the format's
 * timing and then startDecode to post the buffer; the looper decodes it through the factory and,
 * if the buffer is still current, stores an OffsetSubtitle or the error for dequeueSubtitle.
 * Synchronized methods guard the state the two threads share.
 */
package subtitle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

final class SubtitleDecodeHandler implements Handler.Callback {

    private static final int MSG_DECODE_INPUT_BUFFER = 0;
    private static final int MSG_DECODE_OUTPUT_BUFFER = 1;

    private final Handler handler;

    private SubtitleInputBuffer inputBuffer;
    private OffsetSubtitle subtitle;
    private boolean decodePending;

    private long startTimeUs;
    private boolean inputEndOfStream;

    private IOException decodeException;
    private RuntimeException runtimeError;

    private final SubtitleDecoderFactory decoderFactory;

    public SubtitleDecodeHandler(Looper decodeLooper, SubtitleDecoderFactory decoderFactory) {
        this.handler = new Handler(decodeLooper, this);
        this.decoderFactory = decoderFactory;
        // flush also serves as initial setup, creating the first input buffer.
        flush();
    }

    public synchronized void flush() {
        // A fresh buffer object makes a decode still running on the looper see a different buffer
        // and drop its result.
        inputBuffer = new SubtitleInputBuffer(1);
        decodePending = false;
        subtitle = null;
        decodeException = null;
        runtimeError = null;
    }

    /**
     * Dequeues a decoded output subtitle, or null if no subtitle is available.
     *
     * @throws IOException If an error occurred decoding a subtitle.
     */
    public synchronized OffsetSubtitle dequeueSubtitle() throws IOException, RuntimeException {
        // Results are consumed: the finally clears them whether the method returns or throws, so a
        // second call without a new decode gives null.
        try {
            if (decodeException != null) {
                throw decodeException;
            }
            if (runtimeError != null) {
                throw runtimeError;
            }
            return subtitle;
        } finally {
            subtitle = null;
            decodeException = null;
            runtimeError = null;
        }
    }

    public synchronized SubtitleInputBuffer getInputBuffer() {
        return inputBuffer;
    }

    /**
     * Returns whether there is currently a subtitle being decoded.
     */
    public synchronized boolean hasPendingDecode() {
        return decodePending;
    }

    /**
     * Queues the input buffer and starts an asynchronous decode operation.
     */
    public synchronized void startDecode() {
        // Only one decode may be outstanding; decodePending is cleared when a result is stored or
        // by flush.
        if (decodePending) {
            throw new IllegalStateException();
        }
        decodePending = true;
        subtitle = null;
        decodeException = null;
        runtimeError = null;
        // A Message carries only two ints, so the 64-bit time is split into high and low halves
        // and rejoined in handleMessage.
        handler.obtainMessage(MSG_DECODE_OUTPUT_BUFFER, (int) (inputBuffer.timeUs >>> 32),
                (int) inputBuffer.timeUs, inputBuffer).sendToTarget();
    }

    public void queueInputBuffer(SubtitleFormat format) {
        handler.obtainMessage(MSG_DECODE_INPUT_BUFFER, format).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODE_INPUT_BUFFER:
                applyInputTimestamp((SubtitleFormat) msg.obj);
                break;
            case MSG_DECODE_OUTPUT_BUFFER:
                // The low half is masked so sign extension cannot spill into the high bits, e.g. a
                // low word of -1 contributes 4294967295, not -1.
                decodeBuffer(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL), (SubtitleInputBuffer) msg.obj);
                break;
        }

        return true;
    }

    private void applyInputTimestamp(SubtitleFormat format) {
        // An offset of Long.MAX_VALUE makes decoded subtitles use the buffer's own time as their base.
        long subSampleOffsetUs = format.subsampleOffsetUs;
        // These fields are written and later read by decodeBuffer on the same looper, so a format
        // queued before startDecode applies to that decode.
        inputEndOfStream = subSampleOffsetUs == Long.MAX_VALUE;
        startTimeUs = inputEndOfStream ? 0 : subSampleOffsetUs;
    }

    private void decodeBuffer(long subtitleTimeUs, SubtitleInputBuffer buffer) {
        Subtitle subtitle = null;
        SubtitleDecoderException exception = null;
        RuntimeException runtimeError = null;
        try {
            // Decoding runs outside the lock, so the caller's synchronized methods are not blocked
            // meanwhile.
            subtitle = decoderFactory.decode(buffer.data.array(), 0, buffer.size);
        } catch (SubtitleDecoderException e) {
            exception = e;
        } catch (RuntimeException e) {
            runtimeError = e;
        }

        synchronized (this) {
            // Only publish the subtitle if it's still the current input buffer.
            if (inputBuffer == buffer) {
                // On failure a wrapper around a null subtitle is still stored, but dequeueSubtitle
                // throws the stored error before returning it.
                this.subtitle = new OffsetSubtitle(subtitle, inputEndOfStream, subtitleTimeUs, startTimeUs);
                this.decodeException = exception;
                this.runtimeError = runtimeError;
                decodePending = false;
            }
        }
    }

}
