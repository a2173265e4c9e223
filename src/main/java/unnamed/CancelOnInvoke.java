/*
 * Wraps an HttpCall in a one-argument callback that cancels the call each time it is invoked,
 * ignores its argument and returns unit.
 */
package unnamed;

public final class CancelOnInvoke extends LambdaBase implements UnaryCallback {

    public final int kind;

    public final HttpCall call;

    public CancelOnInvoke(HttpCall commonWebSocket, int i) {
        super(1);
        this.kind = i;
        this.call = commonWebSocket;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.unit;
        // Every kind value takes the same action, so kind does not change the outcome.
        switch (i) {
            case 0:
                this.call.cancel();
                return unitValue;
            case 1:
                this.call.cancel();
                return unitValue;
            default:
                this.call.cancel();
                return unitValue;
        }
    }
}
