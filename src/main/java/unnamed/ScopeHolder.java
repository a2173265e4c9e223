/*
 * Keeps one ScopeHandle set at construction and returns it from provideScope.
 */
package unnamed;

public final class ScopeHolder {
    public final ScopeHandle scope;

    public ScopeHolder(ScopeHandle scope) {
        this.scope = scope;
    }

    public final ScopeHandle provideScope() {
        return scope;
    }
}
