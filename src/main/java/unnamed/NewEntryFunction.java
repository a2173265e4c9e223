/*
 * A shared zero-argument function whose invoke creates a fresh TimeoutConfig on each call. The
 * base class records TimeoutConfig as owner and a constructor signature taking three Long values.
 */
package unnamed;

public final class NewEntryFunction extends FunctionReferenceBase implements Function0 {
    public static final NewEntryFunction INSTANCE;

    @Override
    public final Object invoke() {
        return new TimeoutConfig();
    }

    public NewEntryFunction(int arity, Class owner, String signature, int flags) {
        super(arity, owner, signature, flags);
    }

    static {
        NewEntryFunction instance = new NewEntryFunction(0, TimeoutConfig.class, "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V", 0);
        INSTANCE = instance;
    }
}
