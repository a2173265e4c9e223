/*
 * A two-argument composable callback whose behavior is chosen by which constructor built it. The
 * BrowseDetail constructor sets variant 0, which calls BrowseSurfaceKt.detailPane; the LoungeCard
 * constructor sets variant 1, which calls LoungeHeroKt.heroCard. Both keep a subject, an expanded
 * flag, two offsets and a content object, and invoke hands these on with the received composer,
 * then returns the shared unit value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDetail;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSurfaceKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;

public final class SurfaceContent implements BinaryFunction {
    public final int variant;
    public final Object content;
    public final boolean expanded;
    public final float offsetX;
    public final float offsetY;
    public final Object subject;

    /**
     * The changed argument is not stored, in this constructor or the LoungeCard one.
     */
    public SurfaceContent(BrowseDetail browseDetail, boolean expanded, float offsetX, float offsetY, ComposableLambda2 content, int changed) {
        this.variant = 0;
        this.subject = browseDetail;
        this.expanded = expanded;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object subject = this.subject;
        Object content = this.content;
        switch (variant) {
            case 0: {
                ComposeContext composer = (ComposeContext) composerValue;
                ((Integer) changedValue).getClass();
                BrowseSurfaceKt.detailPane((BrowseDetail) subject, this.expanded, this.offsetX, this.offsetY, (ComposableLambda2) content, composer, ChangedFlags.update(196609));
                return unitValue;
            }
            default: {
                ComposeContext composer = (ComposeContext) composerValue;
                ((Integer) changedValue).getClass();
                LoungeHeroKt.heroCard((LoungeCard) subject, this.offsetX, this.offsetY, (ActionChain) content, this.expanded, composer, ChangedFlags.update(9));
                return unitValue;
            }
        }
    }

    public SurfaceContent(LoungeCard loungeCard, float offsetX, float offsetY, ActionChain content, boolean expanded, int changed) {
        this.variant = 1;
        this.subject = loungeCard;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
        this.expanded = expanded;
    }
}
