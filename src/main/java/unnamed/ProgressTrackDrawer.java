/*
 * When the composer says it must render, it reads the progress-track surface colour from the theme
 * tokens, builds a full-width modifier 6 units high, and passes remembered values and its own
 * indicator colour to the linear progress drawing routine; otherwise it skips the group.
 */
package unnamed;

import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.ui.theme.ClTheme;

/** Draws a full-width progress bar whose track uses the theme's progress-track surface colour. */
public final class ProgressTrackDrawer implements BinaryInvokable {
   /**
    * Input of the remembered progress provider; a change to it rebuilds that provider.
    */
   public final float strokeWidth;
   public final long color;

   public ProgressTrackDrawer(final float strokeWidth, final long color) {
      this.strokeWidth = strokeWidth;
      this.color = color;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      final UiComposer composer = (UiComposer) arg0;
      int changed = (Integer) arg1;
      // Bit 0 of changed and whether its low two bits equal 2 decide whether to render; when not
      // rendering, the group is skipped.
      if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
         SurfaceKind kind = SurfaceKind.ProgressTrack;
         PauseCardPalette palette = PauseCardColorsKt.defaultPalette;
         final long trackColor = ClTheme.tokensFrom(composer).surfaces.get(kind).color;
         UiModifier modifier = SizeModifiers.height(SizeModifiers.fillWidth(ModifierCompanion.EMPTY, 1.0F), 6.0F);
         final float strokeWidth = this.strokeWidth;
         final boolean widthChanged = composer.hasChanged(strokeWidth);
         // Remembered slots are read in a fixed order: first the progress provider, rebuilt when
         // strokeWidth changed or on first use, then a callback created only once; keeping this
         // order lets each read find its own stored value.
         Object next = composer.getRemembered();
         final EmptySentinel empty = DefaultHolder.DEFAULT;
         if (widthChanged || next == empty) {
            next = new SettingsRowValueProvider(strokeWidth, 0);
            composer.setRemembered(next);
         }

         final Thunk progress = (Thunk) next;
         next = composer.getRemembered();
         if (next == empty) {
            next = new KindCallback(21);
            composer.setRemembered(next);
         }

         hg6Call(composer, progress, modifier, trackColor, (UnaryCallback) next);
      } else {
         composer.skipGroup();
      }
      return UnitValue.INSTANCE;
   }

   private void hg6Call(UiComposer composer, Thunk progress, UiModifier modifier, long trackColor, UnaryCallback onDraw) {
      ProgressIndicators.drawLinear(progress, modifier, this.color, trackColor, 0, 0.0F, onDraw, composer, 1769520, 16);
   }
}
