/*
 * Zero-argument function reference to RecordEntry's no-arg constructor; each invoke returns a
 * fresh RecordEntry.
 */
package unnamed;

public final class RecordFactory
        extends FunctionReferenceWrapper
        implements Function0 {

    /**
     * Shared instance, which needs no state because each call constructs a new entry.
     */
    public static final RecordFactory INSTANCE =
            new RecordFactory(0, RecordEntry.class, "<init>", "<init>()V", 0);

    public RecordFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        return new RecordEntry();
    }
}
