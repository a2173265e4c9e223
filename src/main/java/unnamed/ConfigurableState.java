/*
 * Stores the callbacks, listeners, metadata and enabled flag passed in through the
 * PlaybackListener methods. Each setter overwrites the field's previous value, and a null argument
 * clears it.
 */
package unnamed;

public final class ConfigurableState implements PlaybackListener {

    public boolean enabled;
    public Rect2 config;
    public UnaryCallback onFailure;
    public UnaryCallback onSuccess;
    public FocusListener completeListener;
    public FocusListener errorListener;
    public FocusListener startListener;
    public FocusListener progressListener;
    public FocusListener stopListener;
    public FocusListener pauseListener;
    public FocusListener resumeListener;
    public FocusListener cancelListener;

    /**
     * onStart fills onFailure and onStop fills onSuccess, so code reading these fields gets
     * whichever callback was passed last.
     */
    @Override
    public final void onStart(UnaryCallback playbackCallback) {
        onFailure = playbackCallback;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onStop(UnaryCallback playbackCallback) {
        onSuccess = playbackCallback;
    }

    /**
     * The listener setters map as follows: onCue to resumeListener, onEnd to completeListener,
     * onPause to errorListener, onResume to pauseListener.
     */
    @Override
    public final void onCue(FocusListener playbackListener) {
        resumeListener = playbackListener;
    }

    @Override
    public final void onMetadata(Rect2 metadata) {
        config = metadata;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void onEnd(FocusListener playbackListener) {
        completeListener = playbackListener;
    }

    @Override
    public final void onPause(FocusListener playbackListener) {
        errorListener = playbackListener;
    }

    @Override
    public final void onResume(FocusListener playbackListener) {
        pauseListener = playbackListener;
    }
}
