/*
 * Holds one shared instance and one state value, built once at class load by wrapping
 * EmptyValues.INSTANCE.
 */
package unnamed;

public final class CoroutineDefaults {
    public static final CoroutineDefaults instance = new CoroutineDefaults();
    public static final CounterState defaultDispatcher = SyncStates.wrap(EmptyValues.INSTANCE);
}
