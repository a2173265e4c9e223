/*
 * Click handler that runs a wrapped action and then raises a shared counter by one. Both branches
 * of the kind switch do the same work, so kind has no effect on the result.
 */
package unnamed;

public final class CounterIncrementAction implements ClickAction {
    public final int kind;

    public final ClickAction action;
    public final IntStateHolder counter;

    public CounterIncrementAction(
        ClickAction action, IntStateHolder counter,
        int i
    ){
        this.kind = i;
        this.action = action;
        this.counter = counter;
    }

    @Override public final Object invoke() {
      switch(kind) {
        
        case 0: {
          ClickAction pending = action;

          // The wrapped action runs before the increment, so it still sees the old count; for
          // example, a count of 3 becomes 4 only after it returns.
          pending.invoke();
          // The counter must really be an AnimatableInt, or this cast throws ClassCastException.
          AnimatableInt state = (AnimatableInt) counter;
          state.setValue(state.getValue() + 1);
          return UnitValue.value;
        }
        default: {
          ClickAction pending = action;

          pending.invoke();
          AnimatableInt state = (AnimatableInt) counter;
          state.setValue(state.getValue() + 1);
          return UnitValue.value;
        }
      }
    }
}
