/*
 * Composable body that draws a labeled switch for a selection card. It passes through the checked
 * state and a remembered change callback, and adds thumb content only when showSwitch is true.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ComposableSingletons$SwitchesKt;

public final class SwitchToggleContent implements ComposableFunction3 {
   public final boolean showSwitch;
   public final boolean checked;
   public final UnaryCallback onCheckedChange;

   public SwitchToggleContent(final boolean showSwitch, final boolean checked, final UnaryCallback onCheckedChange) {
      this.showSwitch = showSwitch;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2, final Object p3) {
      final LayoutScope $this$SelectionCard = (LayoutScope)p1;
      final Composer $composer = (Composer)p2;
      final int $changed = (Integer)p3;

      // Mask 17 checks bits 0 and 4: a result of 16 lets the composer skip, and any other result
      // runs the body.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         $composer.startReplaceGroup(-1757864433);
         boolean showContent = this.showSwitch;
         // Null leaves the switch without thumb content.
         ComposeSlot thumbContent = showContent ? ComposableSingletons$SwitchesKt.switchesLambda : null;

         boolean isChecked = this.checked;
         boolean checkedChanged = $composer.changed(isChecked);
         UnaryCallback onCheckedChange = this.onCheckedChange;
         boolean invalid = checkedChanged | $composer.changed(onCheckedChange);
         Object callback = $composer.rememberedValue();
         // The callback is rebuilt when checked or the listener changed, or when nothing is
         // remembered yet, so it never holds a stale checked value.
         if (invalid || callback == DefaultHolder.DEFAULT) {
            callback = new SwitchCallbackLambda(isChecked, onCheckedChange, 8);
            $composer.updateRememberedValue(callback);
         }

         SwitchComposables.labeledSwitch(showContent, (UnaryCallback)callback, null, thumbContent, isChecked, null, $composer, 0, 100);
         $composer.endGroup(false);
      } else {
         $composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
