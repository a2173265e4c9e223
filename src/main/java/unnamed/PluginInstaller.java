/*
 * Static helpers that append an InterceptorEntry, built from a codec adapter and a retry policy,
 * to a builder's entries list. Loading the class also runs CoreUtils.lazyOf on a CodecSupplier.
 */
package unnamed;

public abstract class PluginInstaller {
    static {
        CoreUtils.lazyOf(new CodecSupplier(9));
    }

    public static final void installInterceptor(final SerialDescriptorBuilder component, final SerialCodec componentRegistry, final RetryPolicy defaultValidator) {
        component.getClass();
        componentRegistry.getClass();
        defaultValidator.getClass();
        final InterceptorEntry entry = new InterceptorEntry(
            new CodecAdapter(componentRegistry),
            defaultValidator,
            (defaultValidator.isSameAs(DefaultRetryPolicy.INSTANCE)) ? Defaults.directPolicy : new WrappedPolicy(defaultValidator)
        );
        component.entries.add(entry);
    }

    public static void installDefaultInterceptor(SerialDescriptorBuilder serialDescriptorBuilder, final SerialCodec componentRegistry) {
        installInterceptor(
            serialDescriptorBuilder,
            componentRegistry,
            DefaultRetryPolicy.INSTANCE
        );
    }
}
