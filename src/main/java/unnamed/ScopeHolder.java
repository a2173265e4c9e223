package unnamed;

/**
 * Returns the same scope handle every time it is asked.
 */
public final class ScopeHolder implements ScopeProvider2 {
    public final ScopeHandle scope;

    public ScopeHolder(ScopeHandle scope) {
        this.scope = scope;
    }

    @Override
    public final ScopeHandle provideScope() {
        return scope;
    }
}
