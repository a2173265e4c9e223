/*
 * A composable callback that renders one onboarding step's text inside a column. It colours the
 * text with the theme palette's text colour, aligns it using an alignment built from styleIndex,
 * and applies the stored text style.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;

public final class OnboardingStepRenderer implements ActionCallback {
    public final int styleIndex;
    public final TextStyle block;

    public OnboardingStepRenderer(int styleIndex, TextStyle block) {
        this.styleIndex = styleIndex;
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope, Object text, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        String str = (String) text;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        ComposableContent stepContent = OnboardingStepLayoutKt.stepContent;
        // Both getClass calls force a NullPointerException on a null scope or text before anything
        // is drawn.
        columnScope.getClass();
        str.getClass();
        // Shifting the caller's change bits right by 3 and masking with 14 moves the text
        // argument's bits into the first parameter's position; for example, changed 112 gives 14.
        TextComposables.text(str, null, ((ThemeTokens4) composer.consume(LocalThemeTokens.key)).palette.textColor, null, 0L, null, null, null, 0L, new TextAlignment(this.styleIndex), 0L, 0, false, 0, 0, null, this.block, composer, (intValue >> 3) & 14, 0, 130042);
        return UnitValue.INSTANCE;
    }
}
