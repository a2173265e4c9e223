/*
 * Stateless singleton scope that creates a new ScopeImpl for each owner passed to attach and
 * returns itself from self.
 */
package unnamed;

public final class ScopeFactory extends ScopeBase {
    public static final ScopeFactory instance = new ScopeFactory();

    @Override
    public final ScopeBase attach(ScopeOwner owner) {
        return new ScopeImpl(owner, null);
    }

    @Override
    public final ScopeBase self() {
        return this;
    }
}
