/*
 * Process-wide singleton that splits a video's duration into 100 equal segments and counts entries
 * into each one. setDuration must run first; until then toSegment returns lastIndex, so
 * recordSegment ignores every call. Each recorded entry also stores the speed and script active at
 * that moment. getHeatmap copies the counts into a new list; getSegmentLists exposes the live
 * array.
 */
package app.playback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class VideoProgressTracker {

  private static class Holder {
    private static final VideoProgressTracker instance = new VideoProgressTracker();
  }

  public static VideoProgressTracker getInstance() {
    return Holder.instance;
  }

  private VideoProgressTracker() {

  }

  private final int segmentCount = 100;

  /**
   * Repeated positions inside the same segment are counted once, because recordSegment ignores
   * calls that map to this index.
   */
  private int lastIndex = -1;

  private int[] segmentCounts = new int[segmentCount];

  public List<Integer> getHeatmap() {
    List<Integer> ret = new LinkedList<>();
    for (int i = 0; i < segmentCount; i ++) {
      ret.add(segmentCounts[i]);
    }
    return ret;
  }

  private long duration;
  private double segmentLength;

  public static class SegmentEvent {
    public SegmentEvent(int speed, int script) {
      this.speed = speed;
      this.script = script;
    }

    public int speed, script;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SegmentEvent that = (SegmentEvent) o;
      return speed == that.speed &&
          script == that.script;
    }

    @Override
    public int hashCode() {

      return Objects.hash(speed, script);
    }

    @Override
    public String toString() {
      return "VideoState{" +
          "speed=" + speed +
          ", script=" + script +
          '}';
    }
  }

  private List<SegmentEvent>[] segmentLists = new List[segmentCount];

  public List<SegmentEvent>[] getSegmentLists() {
    return segmentLists;
  }

  public void setDuration(long duration) {
    this.duration = duration;
    // With a 60,000 ms duration each segment spans 600 ms.
    segmentLength = 1.0 * duration / segmentCount;
  }

  /**
   * Only the counts are zeroed; the lists and lastIndex keep their values.
   */
  public void reset() {
    for (int i = 0; i < segmentCount; i ++) {
      segmentCounts[i] = 0;
    }
  }

  private int toSegment(long ms) {
    if (segmentLength == 0) {
      return lastIndex;
    }

    // For example, with 600 ms segments, 1,250 ms gives floor(2.08) = 2. A position at or past the
    // duration gives 100 or more and is clamped to 99.
    int index = (int) Math.floor(ms / segmentLength);
    return index >= segmentCount ? segmentCount - 1 : index;
  }

  public void recordSegment(long ms, int script, int speed) {
    if (ms < 0) {
      return;
    }
    int s = toSegment(ms);
    if (s == lastIndex || s >= segmentCount || s < 0) {
      return;
    }

    lastIndex = s;
    segmentCounts[s] ++;

    if (segmentLists[s] == null) {
      segmentLists[s] = new ArrayList<>();
    }
    segmentLists[lastIndex].add(new SegmentEvent(speed, script));
  }

}
