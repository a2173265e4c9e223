/*
 * Declares listener hooks for start, stop, cancel, finish, progress and seek events.
 */
package unnamed;

public interface PlaybackCallback {
    void onCancel();

    void onFinish();

    void onProgress(long positionMs);

    void onSeek(long startTimeMs, Iterators event);

    void onStart();

    void onStop();
}
