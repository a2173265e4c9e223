/*
 * Draws a page indicator inside a composable scope. Up to nine pages render as one dot per page
 * with the current one highlighted, and more pages render as a "current / total" label styled from
 * the theme tokens. Each layout runs in its own replace group with a distinct key. The body is
 * skipped when the composer allows it.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;

public final class PageIndicatorContent implements ComposeLambda32 {
    public final int currentIndex;
    public final int pageCount;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        UiComposer composer = (UiComposer) composerObj;
        int changed = (Integer) changedObj;
        float top = CanvasChromeKt.focusSpacing;
        // Bits 1 and 16 are tested: changed = 16 gives 16 & 17 = 16 and permits skipping, while
        // changed = 17 forces the body to run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            int count = this.pageCount;
            int current = this.currentIndex;
            // Too many pages for dots: show "current / total" text instead.
            if (count > 9) {
                composer.startReplaceGroup(271675337);
                // currentIndex is zero-based, so index 2 of 12 pages reads "3 / 12".
                String label = current + 1 + " / " + count;
                LocalKey tokensKey = ThemeKt.LocalThemeTokens;
                TypeStyle labelStyle = ((ThemeTokens2) composer.consume(tokensKey)).typography.labelStyle;
                TextComposables.Text(label, null, ((ThemeTokens2) composer.consume(tokensKey)).colors.onSurface, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(271914285);
                // A count of 0 or less draws no dots, and a currentIndex outside 0 to count-1
                // leaves every dot unhighlighted.
                for (int index = 0; index < count; index++) {
                    CanvasChromeKt.drawCanvasDot(0, composer, index == current);
                }
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public PageIndicatorContent(int pageCount, int currentIndex) {
        this.pageCount = pageCount;
        this.currentIndex = currentIndex;
    }
}
