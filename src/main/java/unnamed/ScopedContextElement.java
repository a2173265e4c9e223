/*
 * Context entry whose key defaults to ContinuationKeys.INSTANCE, so implementors share one key
 * unless they override it.
 */
package unnamed;

public interface ScopedContextElement extends KeyedEntry {
    @Override // unnamed.KeyedEntry
    default ContextKey getKey() {
        return ContinuationKeys.INSTANCE;
    }

    Object runInScope(UnaryCallback unaryCallback, Continuation continuation);
}
