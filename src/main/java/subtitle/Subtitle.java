package subtitle;

import java.util.List;

import video.tools.VideoCaptionTool.Cue;

/**
 * A decoded subtitle, exposed as indexed event times and as the cues at a given time. The timeUs
 * values are microseconds.
 */
public interface Subtitle {

    /**
     * Returns the index of the next event time after {@code timeUs}.
     *
     * @param timeUs Presentation time.
     * @return The index of the next event time after {@code timeUs}
     */
    int getNextEventTimeIndex(long timeUs);

    /**
     * Returns the number of event times in the subtitle.
     */
    int getEventTimeCount();

    /**
     * Returns the subtitle event time at index {@code timeIndex}.
     *
     * @param timeIndex Index of the desired event time.
     * @return The time at this index.
     */
    long getEventTime(int timeIndex);

    /**
     * Returns cues at time {@code timeUs}.
     *
     * @param timeUs Time.
     * @return cues at time {@code timeUs}.
     */
    List<Cue> getCues(long timeUs);
}
