/*
 * Composable item for one theme card in the home selection section. invoke gets the theme and the
 * modifier, works out whether the card is selected and which label resource it shows, and draws it
 * with HomeSelectionSectionKt.ThemeCard. A click lambda built from useFirstTheme, the theme and
 * the two callbacks is kept through the composer and rebuilt only when one of its inputs changes
 * or none is stored.
 */
package unnamed;

import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSectionKt;

public final class ThemeSectionLambda implements FourArgFunction
{
    public final boolean useFirstTheme;
    public final HomeThemes firstTheme;
    public final HomeThemes secondTheme;
    public final boolean showLabel;
    public final HomeThemes selectedTheme;
    public final OnboardingMetrics metrics;
    public final Action1 onThemeChange;
    public final Action1 onDismiss;

    public ThemeSectionLambda(boolean z, HomeThemes homeThemes, HomeThemes otherThemes, boolean b, HomeThemes currentTheme, OnboardingMetrics onboardingMetrics, Action1 themeChangeAction, Action1 dismissAction)
    {
        useFirstTheme = z;
        firstTheme = homeThemes;
        secondTheme = otherThemes;
        showLabel = b;
        selectedTheme = currentTheme;
        metrics = onboardingMetrics;
        onThemeChange = themeChangeAction;
        onDismiss = dismissAction;
    }

    @Override
    public final Object invoke(Object themeArg, Object modifierArg, Object composerArg, Object changedArg)
    {
        HomeThemes homeThemes = (HomeThemes)themeArg;
        Modifier modifier = (Modifier)modifierArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        float spacing = HomeSelectionSectionKt.cardSpacing;
        homeThemes.getClass();
        modifier.getClass();
        // Mask 6 holds the theme state and mask 48 holds the modifier state. When the caller left
        // them clear, composer.d on the ordinal and composer.f on the modifier choose 4 or 2, and
        // 32 or 16. Example: changed = 0 with both true gives flags = 36, and 36 & 147 is 0, not
        // 146, so the card is drawn.
        int withTheme = ((changed & 6) != 0) ? changed : (composer.d(homeThemes.ordinal()) ? 4 : 2) | changed;
        int flags = ((changed & 48) != 0) ? withTheme : ((composer.f(modifier)) ? 32 : 16) | withTheme;
        if (composer.S(flags & 1, (flags & 147) != 146))
        {
            // Selection compares by identity against firstTheme or secondTheme, whichever
            // useFirstTheme picks.
            boolean isSelected = useFirstTheme ? homeThemes == firstTheme : homeThemes == secondTheme;
            // Lounge gets the first label only while Lounge is the selected theme, and Stream gets
            // the second only while Lounge is not selected; every other case has no label.
            Integer labelRes = (homeThemes == HomeThemes.Lounge && selectedTheme == HomeThemes.Lounge) ? Integer.valueOf(2131887476) : ((homeThemes == HomeThemes.Stream && selectedTheme != HomeThemes.Lounge) ? Integer.valueOf(2131887475) : null);
            float cardSize = metrics.cardSize;
            boolean first = useFirstTheme;
            boolean firstChanged = composer.g(first);
            Action1 themeChange = onThemeChange;
            boolean themeChangeChanged = firstChanged | composer.f(themeChange);
            // (flags & 14) == 4 means the theme was marked changed, which also forces a new click
            // lambda.
            boolean themeArgChanged = themeChangeChanged | ((flags & 14) == 4);
            Action1 dismiss = onDismiss;
            boolean dismissChanged = themeArgChanged | composer.f(dismiss);
            // The value from composer.N is reused unless an input changed or it equals
            // ComposerEmpty.VALUE; in that case a new ThemeClickLambda is built and passed to
            // composer.m0.
            Object remembered = composer.N();
            if (dismissChanged || remembered == ComposerEmpty.VALUE)
            {
                remembered = new ThemeClickLambda(first, themeChange, homeThemes, dismiss);
                composer.m0(remembered);
            }

            // The last argument keeps the theme bits (flags & 14) and moves the modifier bits 0x70
            // up by 15, so modifier flag 32 becomes 0x100000.
            HomeSelectionSectionKt.ThemeCard(homeThemes, isSelected, showLabel, labelRes, cardSize, (ClickAction)remembered, modifier, composer, (flags << 15 & 0x380000) | (flags & 14));
        }
        else
        {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
