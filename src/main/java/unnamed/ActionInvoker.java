/*
 * Wraps an ActionHolder as a no-argument function: invoke runs the holder's action and returns
 * Unit. Both switch branches do the same thing, so the kind passed to the constructor never
 * changes the outcome.
 */
package unnamed;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final ActionHolder holder;

    public ActionInvoker(ActionHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    holder.action.invoke();
                    return unit;
                }
            default:
                {
                    holder.action.invoke();
                    return unit;
                }
        }
    }
}
