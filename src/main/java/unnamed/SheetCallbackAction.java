/*
 * Runs a playback callback as a no-argument action. Variant 0 calls onStop, and every other
 * variant calls onCancel. Each call returns UnitValue.INSTANCE.
 */
package unnamed;

public final class SheetCallbackAction implements b83 {
    public final int variant;
    public final PlaybackCallback callback;

    public SheetCallbackAction(PlaybackCallback playbackCallback, int i) {
        this.variant = i;
        this.callback = playbackCallback;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        PlaybackCallback playbackCallback = this.callback;
        switch (this.variant) {
            case 0:
                playbackCallback.onStop();
                break;
            // Any value other than 0, negative ones included, leads to onCancel.
            default:
                playbackCallback.onCancel();
                break;
        }
        return unitValue;
    }
}
