/*
 * Provides a no-argument callback with two behaviours chosen by which constructor was used: kind 0
 * builds a ViewModelState from two state values and the computation's integer result, and kind 1
 * runs the computation only when both boolean states are false.
 */
package unnamed;

public final class DeferredValueProvider2 implements Function0 {
    public final int kind;
    public final Function0 computation;
    public final MutableState producer;
    public final MutableState handler;

    public DeferredValueProvider2(Function0 computation, MutableState producer, MutableState handler) {
        this.kind = 1;
        this.computation = computation;
        this.producer = producer;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ValueSource handler = this.handler;
        ValueSource producer = this.producer;
        Function0 computation = this.computation;
        switch (kind) {
            case 0:
                // The computation runs on every invoke and its Number result is narrowed to int;
                // both state values are read fresh at the time of the call.
                return new ViewModelState((ComposableFunction4) producer.getValue(), (Action1) handler.getValue(), ((Number) computation.invoke()).intValue());
            default:
                // The computation is skipped if either flag is true; for example, producer false
                // and handler true means nothing runs.
                if (!((Boolean) producer.getValue()).booleanValue() && !((Boolean) handler.getValue()).booleanValue()) {
                    computation.invoke();
                }
                return UnitValue.INSTANCE;
        }
    }

    public DeferredValueProvider2(MutableState producer, MutableState handler, Function0 computation) {
        this.kind = 0;
        this.producer = producer;
        this.handler = handler;
        this.computation = computation;
    }
}
