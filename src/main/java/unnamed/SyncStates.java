/*
 * Holds two shared reconciler constants and wraps values into CounterState, replacing null with
 * NullMarker.INSTANCE so the state never stores null.
 */
package unnamed;

public abstract class SyncStates {

    public static final SingleLineSlotReconciler NONE =
            new SingleLineSlotReconciler("NONE", 6);

    public static final SingleLineSlotReconciler PENDING  = new SingleLineSlotReconciler("PENDING", 6);

    public static final CounterState wrap(final Object value)
        {
            return new CounterState(value == null ? NullMarker.INSTANCE : value);
        }
}
