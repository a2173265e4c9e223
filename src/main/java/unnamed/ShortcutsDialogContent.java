/*
 * A three-argument composable lambda that receives an animated-button scope and a Composer. It
 * provides the captured dialog shortcuts object through LocalClDialogShortcuts and, inside that
 * provision, renders an AlertDialogSurface. The surface is built from the stored title, subtitle,
 * icon, actions, footer, flags, theme and colors. The constructor only captures these values; each
 * invocation builds the surface again, adding the scope read from the receiver at call time.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.AlertDialogSurface;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogShortcuts;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;

import kotlin.reflect.KProperty;

public final class ShortcutsDialogContent
      implements ComposableFunction3 {
   public final ClDialogShortcuts dialog;
   public final ComposableFunction2 title;
   public final IndicatorColors state;
   public final ScreenCallback onDismiss;
   public final ComposableFunction2 actions;
   public final boolean enabled;
   public final IntWrapper theme;
   public final ComposableFunction2 subtitle;
   public final boolean isDark;
   public final ComposableFunction2 icon;
   public final ComposableFunction2 footer;
   public final ComposeSlot colors;


   public ShortcutsDialogContent(ClDialogShortcuts dialog, ComposableFunction2 title, IndicatorColors state, ScreenCallback onDismiss, ComposableFunction2 actions, boolean enabled,
                                 IntWrapper theme, ComposableFunction2 subtitle, boolean isDark, ComposableFunction2 icon, ComposableFunction2 footer, ComposeSlot colors) {
      super();

      this.dialog = dialog;
      this.title = title;
      this.state = state;
      this.onDismiss = onDismiss;
      this.actions = actions;
      this.enabled = enabled;
      this.theme = theme;
      this.subtitle = subtitle;
      this.isDark = isDark;
      this.icon = icon;
      this.footer = footer;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
      ScopeReceiver $this$AnimatedButton = (ScopeReceiver) receiverArg;
      Composer $composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      KProperty[] properties = ClDialogsKt.properties;
      // The receiver is null-checked before its scope is read.
      $this$AnimatedButton.getClass();
      ScopeContext scope = $this$AnimatedButton.getScope();
      ProvidableCompositionLocal local = ClDialogsKt.LocalClDialogShortcuts;
      ClDialogShortcuts dialog = this.dialog;
      // The dialog object given to the composition local is the same instance passed into the
      // surface, so content under it sees one dialog either way.
      IndicatorHost2.provideLocals(local.provides(dialog), ComposableLambdas.composableLambda(-187150437, new AlertDialogSurface(this.title, scope, dialog, this.state, this.onDismiss,
            this.actions, this.enabled, this.theme, this.subtitle, this.isDark, this.icon, this.footer, this.colors), $composer), $composer, 56);
      return UnitValue.INSTANCE;
   }
}
