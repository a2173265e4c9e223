/*
 * Callback that forwards a stored int to a LifecycleObserver, with kind choosing which observer
 * method it calls. For kind 0 it calls onChange with the argument. For any other kind it casts
 * target to a SessionRequest and calls onRequest with that request and the argument.
 */
package unnamed;

public final class DispatchAction2 implements ValueConsumer {
    public final int kind; // 0: target is a Holder2, otherwise a SessionRequest
    public final Object target;
    public final int argument;

    public DispatchAction2(Object holder, int value, int kind) {
        this.kind = kind;
        this.target = holder;
        this.argument = value;
    }

    @Override
    public final void invoke(Object observer) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if kind is 0 but target is not a Holder2.
                Holder2 holderObj = (Holder2) target;
                LifecycleObserver observerObj = (LifecycleObserver) observer;
                Field field = holderObj.field;
                observerObj.onChange(argument);
                break;
            }
            default: {
                SessionRequest requestObj = (SessionRequest) target;
                int value = argument;
                LifecycleObserver observerObj = (LifecycleObserver) observer;
                observerObj.onRequest(requestObj, value);
                break;
            }
        }
    }
}
