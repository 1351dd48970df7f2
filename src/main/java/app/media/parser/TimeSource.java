/*
 * Declares one method that reports a time in microseconds.
 */
package app.media.parser;

public interface TimeSource {
    long getTimeUs();
}
