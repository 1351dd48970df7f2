package ratio;

/**
 * Width to height ratio of cover images (16:9) when a view is not told another.
 */
public final class AspectRatioDefaults {

    /**
     * Height is width * 9 / 16; for example, 320 wide gives 180 high.
     */
    public static final int WIDTH_RATIO = 16;
    public static final int HEIGHT_RATIO = 9;

    private AspectRatioDefaults() {
    }
}
