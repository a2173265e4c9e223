/*
 * Coroutine context with no elements: lookups return null, folding returns the initial value
 * untouched, removing a key returns itself, and adding another context returns that context.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // getClass() throws NullPointerException on a null argument, so a null context is rejected
        // before it could be returned.
        context.getClass();
        return context;
    }

    @Override
    public final KeyedEntry get(ContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object fold(BinaryInvokable operation, Object initial) {
        return initial;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
