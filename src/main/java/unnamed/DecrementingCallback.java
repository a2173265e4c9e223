/*
 * Subtracts each incoming Float from the target's value, keeps the result there and passes the new
 * value to the callback. Both modes do the same.
 */
package unnamed;

public final class DecrementingCallback implements UnaryCallback {
    public final int mode;
    public final DragState target;
    public final UnaryCallback callback;

    public DecrementingCallback(DragState target, UnaryCallback callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        // Example: value 10 and input 2.5 leave value 7.5, and 7.5 is passed to the callback.
        float f = (Float) object;
        switch (this.mode) {
            case 0: {
                this.callback.invoke(this.target.value -= f);
                return UnitValue.INSTANCE;
            }
            default: {
                this.callback.invoke(this.target.value -= f);
                return UnitValue.INSTANCE;
            }
        }
    }
}
