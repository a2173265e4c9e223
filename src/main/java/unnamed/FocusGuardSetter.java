/*
 * Stores focus information from callbacks into a shared ClFocusGuard: kind 0 records the focused
 * node's coordinates, kind 1 whether focus is held, and any other kind the container's
 * coordinates.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.focus.ClFocusGuard;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;

/**
 * Stores focus information into a {@link ClFocusGuard}; {@code kind} selects which field is written.
 */
public final class FocusGuardSetter implements UnaryCallback {
   public final int kind;
   public final ClFocusGuard guard;

   public FocusGuardSetter(ClFocusGuard guard, int kind) {
      this.kind = kind;
      this.guard = guard;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      ClFocusGuard guard = this.guard;
      switch (kind) {
         case 0: {
            NodeCoordinates coordinates = (NodeCoordinates) value;
            CompositionLocal focusLocal = ClFocusGuardKt.LocalFocusGuard;
            // A null value throws here before focusedNode is written; the same holds for the focus
            // state in kind 1.
            coordinates.getClass();
            guard.focusedNode = coordinates;
            return unit;
         }
         case 1: {
            FocusStateValue state = (FocusStateValue) value;
            CompositionLocal focusLocal = ClFocusGuardKt.LocalFocusGuard;
            state.getClass();
            guard.hasFocus = state.isFocused();
            return unit;
         }
         default: {
            NodeCoordinates coordinates = (NodeCoordinates) value;
            CompositionLocal focusLocal = ClFocusGuardKt.LocalFocusGuard;
            // Unlike the other kinds, no null check is made, so a null value clears containerNode.
            guard.containerNode = coordinates;
            return unit;
         }
      }
   }
}
