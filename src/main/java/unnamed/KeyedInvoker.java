/*
 * Unboxes its two arguments and passes them, together with the captured key, to target.c, then
 * returns Unit.a. Both switch branches make the same call, so kind does not affect the outcome.
 */
package unnamed;

/**
 * Two-int lambda that forwards its arguments to the target together with the captured key.
 */
public final class KeyedInvoker implements BinaryInvokable {

    public final int kind;
    public final KeyedReceiver target;
    public final ReceiverKey key;

    public KeyedInvoker(KeyedReceiver target, ReceiverKey key, int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // A null argument fails here with NullPointerException, and a non-Integer argument fails
        // with ClassCastException.
        int intValue = ((Integer) a).intValue();
        int intValue2 = ((Integer) b).intValue();
        Unit unit = Unit.a;
        ReceiverKey capturedKey = this.key;
        KeyedReceiver target = this.target;

        switch (this.kind) {
            case 0:
                target.c(capturedKey, intValue, intValue2);
                break;
            default:
                target.c(capturedKey, intValue, intValue2);
                break;
        }
        return unit;
    }
}
