/*
 * Builds two provider resolvers and two class factories once, when the class initializes, and
 * exposes them as constants. RuntimeFlags.enabled is read a single time. When it is set, each slot
 * gets the primary implementation, otherwise the fallback one, and both wrap an inner object built
 * just before the choice.
 */
package unnamed;

public abstract class CodecDefaults {
    public static final ProviderResolver firstResolver;
    public static final ProviderResolver secondResolver;
    public static final ClassFactory firstFactory;
    public static final ClassFactory secondFactory;

    static {
        // Each resolver gets its own dispatch function, created with a distinct number, so the two
        // resolvers never share one.
        SettingsDispatchFunction settingsDispatchFunction = new SettingsDispatchFunction(21);
        boolean enabled = RuntimeFlags.enabled;
        firstResolver = enabled ? new ValueHolder3(settingsDispatchFunction) : new FallbackProviderResolver(settingsDispatchFunction);
        SettingsDispatchFunction settingsDispatchFunction2 = new SettingsDispatchFunction(22);
        secondResolver = enabled ? new ValueHolder3(settingsDispatchFunction2) : new FallbackProviderResolver(settingsDispatchFunction2);
        DependencyFactory dependencyFactory = new DependencyFactory((byte) 0, 9);
        firstFactory = enabled ? new PrimaryClassFactory(dependencyFactory) : new FallbackClassFactory(dependencyFactory);
        DependencyFactory dependencyFactory2 = new DependencyFactory((byte) 0, 10);
        secondFactory = enabled ? new PrimaryClassFactory(dependencyFactory2) : new FallbackClassFactory(dependencyFactory2);
    }
}
