/*
 * Message builder over a PlaybackControlsState. Each clear method first calls ensureMutable, so
 * that the change lands on a writable instance, and then forwards to the clear method of the same
 * name on the wrapped state.
 */
package unnamed;

public final class PlaybackControls extends LiteMessageBuilder {
    public final void clearFirst() {
        ensureMutable();
        ((PlaybackControlsState) instance).clearFirst();
    }

    public final void clearSecond() {
        ensureMutable();
        ((PlaybackControlsState) instance).clearSecond();
    }

    public final void clearThird() {
        ensureMutable();
        ((PlaybackControlsState) instance).clearThird();
    }

    public final void clearFourth() {
        ensureMutable();
        ((PlaybackControlsState) instance).clearFourth();
    }

    public PlaybackControls(LiteMessage message) {
        super(message);
    }
}
