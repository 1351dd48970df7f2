package subtitle;

import java.util.List;

import video.tools.VideoCaptionTool.Cue;

/**
 * Receiver for decoded cues; each call carries one whole set.
 */
public interface SubtitleOutput {

    /**
     * Called when a new set of subtitle cues has been decoded.
     *
     * @param cues The decoded set of subtitle cues.
     */
    void onCues(List<Cue> cues);

}
