/*
 * Composable body selected by variant. Variant 0 draws a pack background followed by a full-size
 * banner background whose art style depends on the theme. Variant 1 draws a theme preview for the
 * stored HomeThemes value. invoke receives the UiComposer and an int of change flags.
 */
package unnamed;

import com.k2.consolelauncher.core.model.BackgroundScreen;
import com.k2.consolelauncher.core.model.BannerLocation;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupSecondScreenKt;
import com.k2.consolelauncher.feature.home.presentation.PackBackgroundKt;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;
import com.k2.consolelauncher.shortcuts.presentation.FocusedArtStyle;

public final class HomeThemeContent implements TwoArgFunction {

    /**
     * Set by the constructor used: 0 from the one-argument constructor, 1 from the two-argument
     * one.
     */
    public final int variant;

    public final HomeThemes themes;

    public HomeThemeContent(HomeThemes themes) {
        variant = 0;
        this.themes = themes;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        HomeThemes themes = this.themes;
        switch (variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o;
                    int changed = (Integer) o1;
                    // When shouldExecute returns false, the else branch skips the whole group and
                    // still returns unit.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Only the Lounge theme picks the Lounge screen; every other theme gets
                        // Home.
                        BackgroundScreen screen = themes == HomeThemes.Lounge ? BackgroundScreen.Lounge
                                : BackgroundScreen.Home;
                        ScreenWallpaperTarget target = ScreenWallpaperTarget.MainScreen;
                        PackBackgroundKt.PackBackground(screen, target, null, null, false, false, composer, 48, 60);
                        UiModifier modifier = SizeModifiers.fillMaxSize(UiModifiers.EMPTY, 1.0F);
                        // Ordinals 0, 2 and 3 map to BlurredBackdrop and ordinals 1 and 4 to
                        // FollowSetting; any other ordinal reports an unmatched branch and returns
                        // null.
                        int ordinal = themes.ordinal();
                        FocusedArtStyle style;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2 || ordinal == 3) {
                                    style = FocusedArtStyle.BlurredBackdrop;
                                } else {
                                    if (ordinal != 4) {
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                    style = FocusedArtStyle.FollowSetting;
                                }
                            } else {
                                style = FocusedArtStyle.FollowSetting;
                            }
                        } else {
                            style = FocusedArtStyle.BlurredBackdrop;
                        }
                        BannerBackgroundKt.BannerBackground(target, BannerLocation.MainScreen, modifier, null, false,
                                "home.default.focusBg", style, composer, 197046, 24);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Covers every variant other than 0, which here means the two-argument constructor.
            default:
                {
                    UiComposer composer = (UiComposer) o;
                    SetupSecondScreenKt.ThemePreview(themes, composer, ChangedFlags.update(1));
                    return unit;
                }
        }
    }

    public HomeThemeContent(HomeThemes themes, int i) {
        variant = 1;
        this.themes = themes;
    }
}
