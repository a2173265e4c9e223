/*
 * Pointer-input handler that runs a gesture loop over the given scope, with the variant chosen by
 * classId. Variant 0 hands the drag state and the two start and end states to DragGestureLambda.
 * Any other id first reads the host layout node's density and passes it to ScaledDragLambda as
 * well.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final int classId;
    public final DragState dragState;
    public final MutableState onDragStart;
    public final MutableState onDragEnd;

    public PointerDragHandler(DragState dragState, MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.dragState = dragState;
        this.onDragStart = mutableState;
        this.onDragEnd = mutableState2;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        int classId = this.classId;
        Object unit = UnitValue.INSTANCE;
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Dispatches on the id fixed at construction; only 0 has its own case.
        switch (classId) {
            case 0: {
                MutableState end = this.onDragEnd;
                DragState state = this.dragState;
                MutableState start = this.onDragStart;
                Object result = PointerGestures.forEachGesture(scope, new DragGestureLambda(state, start, end, null), continuation);
                // Returns the suspension marker unchanged so the caller's coroutine stays
                // suspended; any other result is replaced by Unit.
                return result == suspended ? result : unit;
            }
            default: {
                // This variant requires the scope to be a PointerInputNode, and any other scope
                // type fails the cast.
                PointerInputNode node = (PointerInputNode) scope;
                // Density of the layout node hosting this pointer input
                float density = NodeUtils.layoutNodeOf(node).density.density();
                MutableState end = this.onDragEnd;
                DragState state = this.dragState;
                MutableState start = this.onDragStart;
                Object result = PointerGestures.forEachGesture(scope, new ScaledDragLambda(state, density, start, end, null), continuation);
                return result == suspended ? result : unit;
            }
        }
    }
}
