package subtitle;

import java.io.IOException;

/**
 * Subtitle data that a decoder could not read. It is an IOException, so the decode handler hands
 * it out like any other read failure.
 */
public class SubtitleDecoderException extends IOException {

    /**
     * Checked as an IOException, so any catch for IOException also receives it.
     */
    public SubtitleDecoderException(String message) {
        super(message);
    }
}
