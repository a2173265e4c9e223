/*
 * Adapts a RestrictedAccessPrompt to a two-argument composable callback. invoke casts the first
 * argument to the Composer, unboxes the second only to check it, calls showPrompt with updated
 * changed flags, and returns Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt;

public final class RestrictedAccessPromptAction implements BinaryInvokable {
   public final int mode;
   public final RestrictedAccessPrompt prompt;
   public RestrictedAccessPromptAction(RestrictedAccessPrompt prompt, int p, int mode) {
      this.mode = mode;
      this.prompt = prompt;
   }

   @Override
   public final Object invoke(Object param1, Object param2) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      RestrictedAccessPrompt prompt = this.prompt;
      Composer composer = (Composer)param1;
      ((Integer)param2).getClass();
      // Every mode value, zero or not, makes the same showPrompt call.
      switch(mode) {
      case 0:
         prompt.showPrompt(ChangedFlags.updateChangedFlags(1), composer);
         return unit;
      default:
         prompt.showPrompt(ChangedFlags.updateChangedFlags(1), composer);
         return unit;
      }
   }
}
