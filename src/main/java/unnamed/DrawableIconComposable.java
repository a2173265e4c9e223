/*
 * Wraps a Drawable as a two-argument composable callback in one of two modes. Mode 0 calls
 * LoadingScreenKt.DrawableIcon again with fresh flags; mode 1 draws the themed app icon sized for
 * the current onboarding layout, or skips the group when the composer says it need not run.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.presentation.components.ThemedAppIconKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingLayoutMode;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.presentation.LoadingScreenKt;

// mode 0 re-invokes DrawableIcon; mode 1 draws the themed app icon
public final class DrawableIconComposable implements BinaryFunction {
    public final int mode;
    public final Drawable drawable;

    /**
     * The one-argument constructor builds the mode-1 themed-icon variant.
     */
    public DrawableIconComposable(Drawable drawable) {
        mode = 1;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                ComposeContext composer = (ComposeContext) o;
                // The incoming second argument is not read here; the flags always come from
                // RecomposeFlags.update(1).
                int flags = RecomposeFlags.update(1);
                LoadingScreenKt.DrawableIcon(drawable, composer, flags);
                return unit;
            }
            default: {
                ComposeContext composer = (ComposeContext) o;
                int changed = (Integer) o1;
                // Bit 0 and the low two bits of changed decide whether the body runs; when
                // shouldRun is false the group is skipped instead of redrawn.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // smaller icon in the small onboarding layout
                    float size = ((OnboardingMetrics) composer.readLocal(OnboardingStepLayoutKt.LocalOnboardingMetrics)).mode
                            == OnboardingLayoutMode.Small ? 72.0F : 96.0F;
                    String description = StringResources.get(2131887411, composer);
                    ThemedAppIconKt.ThemedAppIcon(drawable, null, size, false, description, composer, 0, 10);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }

    /**
     * This constructor always builds the mode-0 variant, whatever value is passed as mode.
     */
    public DrawableIconComposable(Drawable drawable, int mode) {
        this.mode = 0;
        this.drawable = drawable;
    }
}
