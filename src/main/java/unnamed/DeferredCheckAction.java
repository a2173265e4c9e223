/*
 * Runs a focus check and then moves focus on a key navigator. Mode 0 moves with direction 6, and
 * only when the check returns false. Any other mode runs the check, ignores its result and always
 * moves with direction 1.
 */
package unnamed;

public final class DeferredCheckAction implements ClickAction {
    public final int mode;
    public final FocusListener checker;
    public final FocusTarget target;

    public DeferredCheckAction(
        FocusListener checker, FocusTarget target,
        int i
    ){
        this.mode = i;
        this.checker = checker;
        this.target = target;
    }

    @Override public final Object invoke() {
      switch(mode) {
        case 0: {
          FocusListener listener = checker;
          FocusTarget focusTarget = target;

          // The target must be a KeyNavigator for the cast below to succeed; a true check result
          // leaves focus where it is.
          if (!FocusListener.check(listener)) {
            ((KeyNavigator)focusTarget).navigate(6, true);
          }

          return UnitValue.value;
        }
        default: {
          FocusListener listener = checker;
          FocusTarget focusTarget = target;

          // The result is discarded; the check still runs before navigation, in case it has
          // effects.
          FocusListener.check(listener);
          ((KeyNavigator)focusTarget).navigate(1, true);
          return UnitValue.value;
        }
      }
    }
}
