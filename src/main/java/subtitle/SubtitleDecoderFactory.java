package subtitle;

public interface SubtitleDecoderFactory {

    boolean supportsMimeType(String mimeType);

    /**
     * Decodes length bytes starting at offset. Failures surface as the checked SubtitleDecoderException.
     */
    Subtitle decode(byte[] bytes, int offset, int length) throws SubtitleDecoderException;

}
