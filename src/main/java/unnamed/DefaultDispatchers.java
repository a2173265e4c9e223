/*
 * Declares one shared CompositionLocal whose default value comes from DefaultValueProvider.
 */
package unnamed;

public abstract class DefaultDispatchers {
    public static final CompositionLocal sharedDispatcher = new CompositionLocal(new DefaultValueProvider(24));
}
