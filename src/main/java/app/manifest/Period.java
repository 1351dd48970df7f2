/*
 * Holds one period's index, its duration in milliseconds and two lists, which are exposed as
 * read-only views created in the constructor.
 */
package app.manifest;

import com.cyvofen.liveclass.utils.ByteArrayPool;

import java.util.Collections;
import java.util.List;

/**
 * A period with its adaptation sets and event streams.
 */
public class Period {

    public final int index;
    public final int durationMs;
    public final List<ByteArrayPool> adaptationSets;
    public final List<DrmSchemeData> eventStreams;

    public Period(int index, int durationMs, List<ByteArrayPool> adaptationSets, List<DrmSchemeData> eventStreams) {
        this.index = index;
        this.durationMs = durationMs;
        // adaptationSets must not be null: Collections.unmodifiableList throws
        // NullPointerException on null, unlike the handling of eventStreams below.
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        if (eventStreams == null) {
            // A null eventStreams becomes an empty list, so hasEventStreams returns false instead
            // of throwing.
            this.eventStreams = Collections.emptyList();
        } else {
            this.eventStreams = Collections.unmodifiableList(eventStreams);
        }
    }

    /**
     * Returns whether the period contains any event streams.
     */
    public boolean hasEventStreams() {
        return !eventStreams.isEmpty();
    }

}
