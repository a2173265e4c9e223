/*
 * Holds a composition local named executor, whose default comes from a CompositionDefaultsProvider
 * created with argument 22.
 */
package unnamed;

public abstract class ExecutorHolder {
    public static final CompositionLocal executor;

    static {
        CompositionDefaultsProvider compositionDefaultsProvider = new CompositionDefaultsProvider(22);
        executor = new CompositionLocal(compositionDefaultsProvider);
    }
}
