/*
 * Callback that renders ShortcutMenuScreen from a stored title, selected tab and divider flag each
 * time it is invoked with a composer. Both kind values make the identical call and return the unit
 * value.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuScreenKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;

public final class ShortcutMenuLambda2 implements Lambda2 {
   public final int kind;
   public final String $title;
   public final ShortcutMenuTab selectedTab;
   public final boolean $showDivider;

   public ShortcutMenuLambda2(String title, ShortcutMenuTab selectedTab, boolean showDivider, int changedFlags, int kind) {
      this.kind = kind;
      this.$title = title;
      this.selectedTab = selectedTab;
      this.$showDivider = showDivider;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      // composerArg must be a UiComposer. The change mask passed on is ChangedFlags.update(1) in
      // every branch.
      UiComposer composer = (UiComposer)composerArg;
      switch(kind) {
      case 0:
         ShortcutMenuScreenKt.ShortcutMenuScreen(this.$title, this.selectedTab, this.$showDivider, composer, ChangedFlags.update(1));
         return unit;
      default:
         ShortcutMenuScreenKt.ShortcutMenuScreen(this.$title, this.selectedTab, this.$showDivider, composer, ChangedFlags.update(1));
         return unit;
      }
   }
}
