/*
 * Callback that, for any kind value, calls j(null) on the stored DeferredJob and returns
 * UnitValue.a; the argument passed to invoke is never read.
 */
package unnamed;

public final class CompletionHandler implements UnaryCallback {
    public final int kind;
    public final DeferredJob target;

    public CompletionHandler(DeferredJob deferredJob, int n) {
        this.kind = n;
        this.target = deferredJob;
    }

    @Override
    public final Object invoke(Object object) {
        UnitValue unitValue;
        int n = this.kind;
        // Kind 0 and every other value take the same steps.
        switch (n) {
            default: {
                this.target.j(null);
                unitValue = UnitValue.a;
                break;
            }
            case 0: {
                this.target.j(null);
                unitValue = UnitValue.a;
            }
        }
        return unitValue;
    }
}
