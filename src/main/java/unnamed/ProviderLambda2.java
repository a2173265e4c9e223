/*
 * Supplies one object from a ScopedProvider when invoked, with the kind chosen at construction
 * deciding whether the result is cast to ProvidedService or ProvidedStore after
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class ProviderLambda2 implements Function0 {
    // Selects which provided type invoke returns.
    public final int kind;
    public final ScopedProvider provider;

    public ProviderLambda2(ScopedProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ValueProvider valueProvider = this.provider;
        // Only kind 0 yields ProvidedService; any other kind, not just 1, takes the ProvidedStore
        // path.
        switch (kind) {
            case 0:
                return (ProvidedService) ProvisionChecks.checkNotNull(valueProvider.get());
            default:
                return (ProvidedStore) ProvisionChecks.checkNotNull(valueProvider.get());
        }
    }
}
