/*
 * A three-argument composable lambda that draws one lounge shelf, chosen by variant. Variant 0
 * shows the continue items under the "continue" key, and any other value shows the first twelve
 * apps under "apps". Both branches pass the click handler and metrics through unchanged. Each
 * hands the card only to the shelf whose key equals filter.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.domain.LoungeContent;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;

import java.util.List;

public final class LoungeSectionContent implements ComposeLambda32 {
    public final int variant;
    public final LoungeContent content;
    public final ComposableLambda2 onClick;
    public final LoungeMetrics metrics;
    public final String filter;
    public final LoungeCard card;

    /**
     * The last argument sets variant; only 0 is distinguished, and every other value takes the
     * apps branch.
     */
    public LoungeSectionContent(LoungeContent loungeContent, ComposableLambda2 composableLambda2, LoungeMetrics loungeMetrics, String str, LoungeCard loungeCard, int i) {
        this.variant = i;
        this.content = loungeContent;
        this.onClick = composableLambda2;
        this.metrics = loungeMetrics;
        this.filter = str;
        this.card = loungeCard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        LoungeCard loungeCard = this.card;
        String str = this.filter;
        LoungeContent loungeContent = this.content;
        switch (this.variant) {
            case 0: {
                RangePair rangePair = (RangePair) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // getClass() acts as a null check: a null scope throws NullPointerException before
                // anything is drawn.
                rangePair.getClass();
                // The body runs unless bits 0 and 4 of the changed flags read exactly 16, in which
                // case the composer may skip. For example, 16 & 17 = 16 allows skipping, while 17
                // & 17 = 17 forces execution.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    String strN = StringResources.string(2131886994, composer);
                    List list = loungeContent.continueItems;
                    // With filter "continue" this shelf gets true and the card; otherwise it gets
                    // false and null. A single filter string can match only one of the two keys,
                    // so at most one shelf gets the card.
                    boolean zV = ObjectUtils.areEqual(str, "continue");
                    LoungeCard loungeCard2 = ObjectUtils.areEqual(str, "continue") ? loungeCard : null;
                    LoungeContentKt.ContentShelf(strN, "continue", list, this.onClick, this.metrics, zV, loungeCard2, composer, 2097200);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RangePair rangePair = (RangePair) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                rangePair.getClass();
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    String strN2 = StringResources.string(2131887009, composer);
                    // Only the first 12 apps are shown in the shelf
                    List listTaken = CollectionUtils.take(loungeContent.apps, 12);
                    // Same matching rule as the continue shelf, keyed on "apps".
                    boolean zV2 = ObjectUtils.areEqual(str, "apps");
                    LoungeCard loungeCard3 = ObjectUtils.areEqual(str, "apps") ? loungeCard : null;
                    LoungeContentKt.ContentShelf(strN2, "apps", listTaken, this.onClick, this.metrics, zV2, loungeCard3, composer, 2097200);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
