/*
 * Composable forwarder that renders either TitleBesideOrAbove (kind 0) or WallpaperPromoHost (kind
 * 1) with the stored modifier and two content lambdas. The constructor is chosen by argument
 * order: (modifier, first, second) gives kind 0 and (first, modifier, second) gives kind 1. The
 * trailing int is ignored.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseTopRowKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoHostKt;

public final class PauseTopRowContent implements BinaryInvokable {
   public final int kind;
   public final ComposeLambda2 first;
   public final Modifier modifier;
   public final ComposeLambda2 second;

   public PauseTopRowContent(ComposeLambda2 first, Modifier modifier, ComposeLambda2 second, int i) {
      this.kind = 1;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
   }

   public PauseTopRowContent(Modifier modifier, ComposeLambda2 first, ComposeLambda2 second, int i) {
      this.kind = 0;
      this.modifier = modifier;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      ComposeLambda2 second = this.second;
      Modifier modifier = this.modifier;
      ComposeLambda2 first = this.first;
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            // changedArg is never read; both branches pass fixed flags through updateChangedFlags.
            PauseTopRowKt.TitleBesideOrAbove(ChangedFlags.updateChangedFlags(433), first, second, composer, modifier);
            return unit;
         default:
            WallpaperPromoHostKt.WallpaperPromoHost(ChangedFlags.updateChangedFlags(391), first, second, composer, modifier);
            return unit;
      }
   }
}
