/*
 * Adapts a ClFocusGuard to FocusBinding by simply holding the guard it is given.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.focus.ClFocusGuard;

public final class FocusGuardBinding implements FocusBinding {
   public final ClFocusGuard guard;

   public FocusGuardBinding(ClFocusGuard guard) {
      super();
      this.guard = guard;
   }
}
