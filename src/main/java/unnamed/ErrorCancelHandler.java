/*
 * Adapts a one-argument callback into a call on a ConfirmationController: kind 0 dismisses it, any
 * other kind completes it with null, and the incoming argument is ignored either way.
 */
package unnamed;

public final class ErrorCancelHandler implements UnaryCallback {
    // selects which target method invoke() calls
    public final int kind;
    public final ConfirmationController target;

    public ErrorCancelHandler(ConfirmationController target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.dismiss();
                return UnitValue.instance;
            default:
                this.target.complete(null);
                return UnitValue.instance;
        }
    }
}
