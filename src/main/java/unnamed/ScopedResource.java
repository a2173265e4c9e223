/*
 * Closeable tied to an owner, a lock object and a listener. Closing runs whatever closeAction
 * holds at that moment. It starts as a DefaultValueProvider built with 23 and can be replaced,
 * since the field is not final.
 */
package unnamed;

import java.io.Closeable;

public final class ScopedResource implements Closeable {
    public final ResourceOwner owner;
    public final Object lock;
    public final Action1 listener;
    public Function0 closeAction;

    public ScopedResource(ResourceOwner owner, Object obj, Action1 listener) {
        this.owner = owner;
        lock = obj;
        this.listener = listener;
        closeAction = new DefaultValueProvider(23);
    }

    @Override
    public final void close() {
        closeAction.invoke();
    }
}
