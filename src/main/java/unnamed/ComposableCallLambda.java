/*
 * Wraps six composable calls behind one two-argument invoke, storing an int, a boolean and one
 * object whose real type depends on the variant. invoke checks the flags Integer for null, casts
 * the stored object and forwards to the composable the variant selects. For most variants the int
 * is ORed with 1 and used as that call's changed flags.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallEmulatorsSectionKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoActions;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;

public final class ComposableCallLambda implements BinaryInvokable {
   // Selects which composable invoke() calls.
   public final int variant;
   public final int progress;
   public final boolean bogus;
   /**
    * Its type follows the variant: Integer count for 0, FocusListener for 1, String label for 2,
    * BinaryInvokable for 3, NullaryFunction for 4, and WallpaperPromoActions otherwise.
    */
   public final Object remaining;

   /**
    * Fixes variant 4; marker only selects this overload.
    */
   public ComposableCallLambda(int progress, int marker, NullaryFunction action, boolean bogus) {
      variant = 4;
      this.progress = progress;
      this.bogus = bogus;
      remaining = action;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      int progress = this.progress;
      Object remaining = this.remaining;
      boolean bogus = this.bogus;
      switch (variant) {
         case 0:
            {
               Integer count = (Integer) remaining;
               UiComposer composer = (UiComposer) o;
               ((Integer) o1).getClass();
               // Here progress is a real argument and the flags are the fixed update(3457).
               AchievementsBrowserPagesKt.progressBar(count, progress, bogus, composer, ChangedFlags.update(3457));
               return unit;
            }
         case 1:
            {
               FocusListener listener = (FocusListener) remaining;
               UiComposer composer = (UiComposer) o;
               ((Integer) o1).getClass();
               // progress | 1 sets bit 0, so for example 0x30 becomes 0x31.
               ClFocusGuardKt.focusGuard(listener, bogus, composer, ChangedFlags.update(progress | 1));
               return unit;
            }
         case 2:
            {
               String label = (String) remaining;
               UiComposer composer = (UiComposer) o;
               ((Integer) o1).getClass();
               InstallEmulatorsSectionKt.emulatorEntry(ChangedFlags.update(progress | 1), composer, label, bogus);
               return unit;
            }
         case 3:
            {
               BinaryInvokable content = (BinaryInvokable) remaining;
               UiComposer composer = (UiComposer) o;
               ((Integer) o1).getClass();
               StringResources.toggledContent(ChangedFlags.update(progress | 1), content, composer, bogus);
               return unit;
            }
         case 4:
            {
               NullaryFunction action = (NullaryFunction) remaining;
               UiComposer composer = (UiComposer) o;
               ((Integer) o1).getClass();
               // In the swatch call, progress is a plain argument, not flags.
               ThemeColorPickerDialogKt.colorSwatch(progress, ChangedFlags.update(1), action, composer, bogus);
               return unit;
            }
         // Handles variant 5 and any other value.
         default:
            {
               WallpaperPromoActions actions = (WallpaperPromoActions) remaining;
               UiComposer composer = (UiComposer) o;
               ((Integer) o1).intValue();
               WallpaperPromoOverlayKt.promoOverlay(bogus, actions, composer, ChangedFlags.update(progress | 1));
               return unit;
            }
      }
   }

   /**
    * Fixes variant 0 for the progress bar.
    */
   public ComposableCallLambda(Integer count, int progress, boolean bogus, int marker) {
      variant = 0;
      remaining = count;
      this.progress = progress;
      this.bogus = bogus;
   }

   /**
    * The two remaining constructors take the variant from the caller and differ only in argument
    * order.
    */
   public ComposableCallLambda(Object remaining, boolean bogus, int progress, int variant) {
      this.variant = variant;
      this.remaining = remaining;
      this.bogus = bogus;
      this.progress = progress;
   }

   public ComposableCallLambda(boolean bogus, Object remaining, int progress, int variant) {
      this.variant = variant;
      this.bogus = bogus;
      this.remaining = remaining;
      this.progress = progress;
   }
}
