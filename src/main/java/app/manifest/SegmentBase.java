package app.manifest;

/**
 * The segment information a representation is built from.
 */
public class SegmentBase {
}
