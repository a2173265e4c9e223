/*
 * Contract for reading a timestamp and getting or setting a PlaybackParams anchor; isReady
 * defaults to false.
 */
package unnamed;

public interface ProgressSource {
    PlaybackParams getAnchor();

    default boolean isReady() {
        return false;
    }

    long getTimestamp();

    void setAnchor(PlaybackParams parameters);
}
