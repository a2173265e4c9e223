/*
 * Wraps the model, the two lists and InitialStates.EMPTY, each in its own holder from
 * AtomicHelper.stateOf, at construction; listener starts as null until it is assigned from
 * outside.
 */
package unnamed;

import java.util.List;

public final class StateHolder3 {
    public StateListener listener;
    public final MutableState2 initialState;
    public final MutableState2 modelState;
    public final MutableState2 firstState;
    public final MutableState2 secondState;

    public StateHolder3(ModelSpec model, List firstState, List secondState) {
        this.initialState = AtomicHelper.stateOf(InitialStates.EMPTY);
        this.firstState = AtomicHelper.stateOf(firstState);
        this.modelState = AtomicHelper.stateOf(model);
        this.secondState = AtomicHelper.stateOf(secondState);
    }
}
