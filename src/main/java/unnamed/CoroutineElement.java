/*
 * Wraps one context entry whose lookup, removal, combination and folding all work the same for
 * every variant; the variant only changes which key the entry reports. Lookup, removal and
 * combination are handed to ContextOps with this entry as the receiver. Variant 0 reports the
 * shared KEY, and any other variant reports the entry itself, which works because the class also
 * implements ContextKey.
 */
package unnamed;

public final class CoroutineElement implements KeyedEntry, ContextKey {
    /**
     * Key reported by every variant-0 entry, so all of them answer to this one key object.
     */
    public static final HorizontalArrangement KEY = new HorizontalArrangement((byte) 0, 22);
    /**
     * Shared entry with variant 1, so getKey hands back this same object as its key.
     */
    public static final CoroutineElement INSTANCE = new CoroutineElement(1);
    public final int variant;

    public CoroutineElement(int i) {
        this.variant = i;
    }

    @Override // unnamed.KeyedEntry
    public final KeyedEntry get(ContextKey key) {
        // Both branches run the same call; getKey is the only method whose result depends on the
        // variant.
        switch (this.variant) {
            case 0:
                return ContextOps.get(this, key);
            default:
                return ContextOps.get(this, key);
        }
    }

    @Override // unnamed.KeyedEntry
    public final Object fold(BinaryInvokable binaryInvokable, Object obj) {
        // Folding one entry takes a single step: the operation gets the accumulator first and this
        // entry second, and its result is the fold's result.
        switch (this.variant) {
            case 0:
                return binaryInvokable.invoke(obj, this);
            default:
                return binaryInvokable.invoke(obj, this);
        }
    }

    @Override // unnamed.KeyedEntry
    public final CoroutineContext minusKey(ContextKey key) {
        switch (this.variant) {
            case 0:
                return ContextOps.minusKey(this, key);
            default:
                return ContextOps.minusKey(this, key);
        }
    }

    @Override // unnamed.KeyedEntry
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                return ContextOps.plus(this, coroutineContext);
            default:
                return ContextOps.plus(this, coroutineContext);
        }
    }

    @Override // unnamed.KeyedEntry
    public final ContextKey getKey() {
        // A variant-1 entry such as INSTANCE is its own key, while variant 0 points to the shared
        // KEY.
        switch (this.variant) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }
}
