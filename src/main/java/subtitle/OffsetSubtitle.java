/*
 * Wraps another Subtitle and shifts its timeline by a fixed offset: query times are reduced by the
 * offset before delegating and event times are increased by it, while the event count passes
 * through unchanged.
 */
package subtitle;

import java.util.List;

import video.tools.VideoCaptionTool.Cue;

final class OffsetSubtitle implements Subtitle {

    private final Subtitle delegate;
    public final long startTimeUs;
    private final long offsetUs;

    public OffsetSubtitle(Subtitle delegate, boolean isInputEndOfStream, long startTimeUs, long offsetUs) {
        this.delegate = delegate;
        this.startTimeUs = startTimeUs;
        // At end of stream the start time is added, e.g. start 5000000 and offset 200 give
        // 5000200; otherwise only offsetUs applies.
        this.offsetUs = (isInputEndOfStream ? startTimeUs : 0) + offsetUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return delegate.getNextEventTimeIndex(timeUs - offsetUs);
    }

    @Override
    public long getEventTime(int index) {
        return delegate.getEventTime(index) + offsetUs;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return delegate.getCues(timeUs - offsetUs);
    }

    @Override
    public int getEventTimeCount() {
        return delegate.getEventTimeCount();
    }

}
