/*
 * Draws pause-screen breadcrumbs as a four-argument composable lambda whose layout is chosen by
 * kind, and the constructor's argument order fixes kind. Both branches read the crumb list and
 * condensed flag captured at construction. The card branch feeds the crumbs to a lazy column. The
 * top-row branch checks the held crumbs against the labels passed in and builds fresh crumbs when
 * they differ.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseCrumb;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseTopRowKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Kind 0 draws the crumb list card; kind 1 draws the breadcrumb top row. */
public final class BreadcrumbContent implements ComposableFunction4 {
    public final int kind;
    public final List crumbs;
    public final boolean condensed;

    /**
     * The (List, boolean) order selects kind 1, the top row; the (boolean, List) constructor
     * further down selects kind 0.
     */
    public BreadcrumbContent(List list, boolean condensed) {
        this.kind = 1;
        this.crumbs = list;
        this.condensed = condensed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean condensed = this.condensed;
        List list = this.crumbs;
        switch (this.kind) {
            case 0: {
                BoxScope scope = (BoxScope) obj;
                ColumnLayoutScope contentPadding = (ColumnLayoutScope) obj2;
                Composer composer = (Composer) obj3;
                int changedFlags = (Integer) obj4;
                int flags;
                // When the caller left the scope's change bits clear, the composer decides: 4
                // means changed, 2 unchanged; bits 32 and 16 do the same for contentPadding.
                if ((changedFlags & 6) == 0) {
                    flags = (composer.changed(scope) ? 4 : 2) | changedFlags;
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changed(contentPadding) ? 32 : 16;
                }
                // The body is skipped only when flags & 147 equals 146, that is bits 2, 16 and 128
                // set and bit 1 clear.
                if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
                    float spacing = ClRingRoom.ringRoomExtent(420.0f);
                    CardSize arrangement = new CardSize(spacing, true, new ErrorThrower(12));
                    Modifier cardModifier = PauseDetailCardsKt.layoutWeightModifier(scope, composer);
                    Modifier base = MaxSizeModifier.INSTANCE;
                    // In condensed mode the width is first limited to the range 0 to 480, then the
                    // result fills the full fraction of the weighted card.
                    Modifier modifierFillMaxWidthFraction = SizeModifier.fillMaxWidthFraction(cardModifier.then(condensed ? SizeModifier.widthRange(base, 0.0f, 480.0f, 1) : base), 1.0f);
                    boolean listChanged = composer.changedInstance(list);
                    Object objRememberedValue = composer.rememberedValue();
                    // The item content is rebuilt only when a different list instance arrives or
                    // nothing is cached yet.
                    if (listChanged || objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new LazyItemsContent(list, 4);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // flags << 3 & 0x380 shifts contentPadding's change bits into the slot
                    // lazyColumn reads: 16 becomes 128 and 32 becomes 256.
                    LazyColumns.lazyColumn(modifierFillMaxWidthFraction, null, contentPadding, arrangement, null, null, false, null, (Action1) objRememberedValue, composer, flags << 3 & 0x380, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Iterable labels = (List) obj2;
                Composer composer = (Composer) obj3;
                // Collects the held crumbs' labels in order, with the array presized from the
                // list's size.
                ArrayList currentLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    currentLabels.add(((PauseCrumb) it.next()).label);
                }
                // Reuse the held crumbs only when their labels match the shown ones.
                if (!currentLabels.equals(labels)) {
                    list = null;
                }
                if (list == null) {
                    ArrayList rebuilt = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
                    list = rebuilt;
                    // Rebuilt crumbs carry only their label, with null and 2 passed for the
                    // remaining PauseCrumb arguments.
                    for (String label : (Iterable<String>) labels) {
                        rebuilt.add(new PauseCrumb(label, null, 2, null));
                    }
                }
                PauseTopRowKt.PauseTopRow(list, PaddingModifier.padding(MaxSizeModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14), condensed, composer, 48);
                return Unit.INSTANCE;
            }
        }
    }

    public BreadcrumbContent(boolean condensed, List list) {
        this.kind = 0;
        this.condensed = condensed;
        this.crumbs = list;
    }
}
