package subtitle;

import k5.u_2;

public interface SubtitleDecoderFactory {

    boolean supportsMimeType(String mimeType);

    /**
     * Decodes length bytes starting at offset. Failures surface as the checked u_2.
     */
    Subtitle decode(byte[] bytes, int offset, int length) throws u_2;

}
