/*
 * Renders one of two composable bodies, chosen by which constructor built the object. Variant 0
 * draws a tinted logo for the achievement source or, when the source is null, the label as styled
 * text. Variant 1 forwards the label and source to PlatformPill. invoke reads the variant on every
 * call, and both branches return the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.SourceLogoKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameCardKt;

public final class AchievementLogoContent implements ComposableFunction2 {
    /**
     * Fixed at construction: the two-argument constructor sets 0 and the three-argument one sets
     * 1; invoke switches on it.
     */
    public final int variant;
    public final AchievementSource source;
    public final String label;

    public AchievementLogoContent(AchievementSource achievementSource, String label) {
        this.variant = 0;
        this.source = achievementSource;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // The first argument is false only when the low two bits equal 2, for example
                // flags 2, which lets the composer skip; flags 3 or 0 pass true.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    AchievementSource achievementSource = this.source;
                    // A null source falls back to the label text. Each branch opens its own group
                    // key, so the composer can tell the two layouts apart.
                    if (achievementSource != null) {
                        composer.startGroup(-932814184);
                        long tint = ((ThemeTokens2) composer.read(LocalThemeTokens.current)).colors.secondary;
                        // Logo at size 20, with padding 12 and 4, tinted with the theme's
                        // secondary color read from the composition local.
                        SourceLogoKt.renderSourceLogo(achievementSource, PaddingModifier.padding(modifier, 12.0f, 4.0f), 20.0f, tint, composer, 432, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-932624061);
                        CompositionLocal compositionLocal = LocalThemeTokens.current;
                        TextStyleSpec textStyle = ((ThemeTokens2) composer.read(compositionLocal)).typography.label;
                        long textColor = ((ThemeTokens2) composer.read(compositionLocal)).colors.secondary;
                        // The text path pads by 10 and 4 instead of the logo's 12 and 4, and uses
                        // the label typography and secondary color.
                        Modifier paddedModifier = PaddingModifier.padding(modifier, 10.0f, 4.0f);
                        TextAlignValue textAlign = new TextAlignValue(3);
                        TextComposables.text(this.label, paddedModifier, textColor, null, 0L, null, null, null, 0L, textAlign, 0L, 0, false, 2, 0, null, textStyle, composer, 48, 24576, 113656);
                        composer.endGroup(false);
                    }
                } else {
                    // Reached when shouldExecute reports false; the group is skipped and nothing
                    // is drawn.
                    composer.skipGroup();
                }
                return unitValue;
            default:
                Composer pillComposer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // The incoming flags value is only checked for null by getClass; the fixed value 1
                // is passed through ChangedFlags.update instead.
                int updatedFlags = ChangedFlags.update(1);
                ShortcutGameCardKt.PlatformPill(this.label, this.source, pillComposer, updatedFlags);
                return unitValue;
        }
    }

    /**
     * Sets variant 1, so invoke calls PlatformPill. The parameter order (label first) is the only
     * thing that distinguishes it from the variant 0 constructor.
     */
    public AchievementLogoContent(String label, int unused, AchievementSource achievementSource) {
        this.variant = 1;
        this.source = achievementSource;
        this.label = label;
    }
}
