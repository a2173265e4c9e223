/*
 * Holds two shared provider factories built from different specs; the default field refers to the
 * same object as the primary one.
 */
package unnamed;

public abstract class SharedProviders {
    public static final ProviderFactory primaryFactory = new ProviderFactory(new PrimaryProviderSpec());
    public static final ProviderFactory secondaryFactory = new ProviderFactory(new SecondaryProviderSpec());
    public static final ProviderFactory defaultFactory = primaryFactory;
}
