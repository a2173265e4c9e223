/*
 * One class serves three composable bodies, picked by kind, which is fixed at construction. Kind 0
 * draws the game start art frame, kind 1 draws text in the theme's body style, and any other kind
 * draws unstyled text. useAlternate goes to the art frame in kind 0 and picks between two string
 * resources in the text kinds. Each call returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;

public final class DialogLambda implements ComposeLambda32 {
    public final int kind;
    public final boolean useAlternate;

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.UNIT;
        switch (this.kind) {
            case 0: {
                FrameScope column = (FrameScope) obj1;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                // getClass only forces a null check on the scope, so a null column throws here.
                column.getClass();
                GameStartArtFrameKt.GameStartArtFrame(0, composer, this.useAlternate);
                return unit;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) obj1;
                Composer composer = (Composer) obj2;
                int integerValue = (Integer) obj3;
                float headHeight = MarketHeadKt.headHeight;
                layoutScope.getClass();
                // For changed = 17, changed & 1 is 1 and changed & 0x11 is 17, so the second
                // argument is true; for changed = 16 it is false. Text is emitted only when S
                // returns true; otherwise V is called.
                if (composer.S(integerValue & 1, (integerValue & 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(this.useAlternate ? 2131887136 : 2131887142, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer.j(LocalThemeTokens.key)).typography.bodyStyle, composer, 0, 0, 131070);
                } else {
                    composer.V();
                }
                return unit;
            }
            default: {
                LayoutScope layoutScope = (LayoutScope) obj1;
                Composer composer = (Composer) obj2;
                int integerValue = (Integer) obj3;
                layoutScope.getClass();
                if (composer.S(integerValue & 1, (integerValue & 0x11) != 16)) {
                    // Same check as kind 1, but no text style is passed here, where kind 1 passes
                    // the theme body style.
                    TextComposables.text(StringResources.stringResource(this.useAlternate ? 2131887717 : 2131887721, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }

    public DialogLambda(boolean useAlternate, int kind) {
        this.kind = kind;
        this.useAlternate = useAlternate;
    }
}
