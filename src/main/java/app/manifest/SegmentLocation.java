package app.manifest;

/**
 * Where one segment of a representation is found; an index hands it out by segment number.
 */
public class SegmentLocation {
}
