/*
 * Handles pointer input by running a PointerSuspendLambda over the input scope and the captured
 * flow, as variant 0 when dispatchCase is 0 and as variant 1 for any other value.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SuspendPointerHandler implements PointerInputEventHandler {

    public final int dispatchCase;
    public final PointerFlow flow;

    public SuspendPointerHandler(PointerFlow pointerFlow, int dispatchCase) {

        this.dispatchCase = dispatchCase;
        this.flow = pointerFlow;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = this.dispatchCase;
        UnitValue unitValue = UnitValue.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (i) {
            case 0:
                Object result = CoreUtils.runSuspendingWithProbe(new PointerSuspendLambda(pointerInputScope, this.flow, null, 0), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any
                // completed result is reported as UnitValue.INSTANCE instead.
                return result == coroutineSingletons ? result : unitValue;
            default:
                Object otherResult = CoreUtils.runSuspendingWithProbe(new PointerSuspendLambda(pointerInputScope, this.flow, null, 1), continuation);
                return otherResult == coroutineSingletons ? otherResult : unitValue;
        }
    }
}
