/*
 * Wraps a LoungeCard and its saved changed flags as a two-argument composable callback that calls
 * loungeHero again with the composer it is given, then returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;

public final class LoungeHeroLambda2 implements ComposableFunction2 {
    public final int variant;
    public final LoungeCard card;
    public final int changedFlags;

    public LoungeHeroLambda2(LoungeCard loungeCard, int changedFlags, int variant) {
        this.variant = variant;
        this.card = loungeCard;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(final Object composerObject, final Object changedObject) {
        final UnitValue unitValue = UnitValue.INSTANCE;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.variant) {
            case 0:
                // Both branches make the same call, so the value of variant never changes the
                // outcome; bit 1 is forced on in the saved flags before ChangedFlags.update
                // adjusts them.
                LoungeHeroKt.loungeHero(this.card, composer, ChangedFlags.update(this.changedFlags | 1));
                return unitValue;
            default:
                LoungeHeroKt.loungeHero(this.card, composer, ChangedFlags.update(this.changedFlags | 1));
                return unitValue;
        }
    }
}
