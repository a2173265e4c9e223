/*
 * Wraps a Scope built from a session handle and a flag and exposes its root field and a dedicated
 * lock object; closed, items and count are public mutable state with no logic here.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeHolder4 implements ScopeSource {
    public boolean closed;
    public final Scope scope;
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList();
    public int count = 0;

    public ScopeHolder4(SessionHandle sessionHandle, boolean z) {
        this.scope = new Scope(sessionHandle, z);
    }

    @Override
    public final Field getRoot() {
        return this.scope.root;
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }
}
