/*
 * One class stands in for four different composable render callbacks. Each constructor fixes kind
 * and fills data, extra, index and time with the values that kind needs. invoke casts data and
 * extra back to those types and passes them, with the composer and freshly computed change flags,
 * to the matching render function, always returning the unit value. The composer must arrive as
 * the first argument and a boxed Integer as the second.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.CardMeta;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderPreviewCardKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;

import java.time.ZoneId;
import java.util.List;

public final class CardRenderer implements BinaryInvokable {
    public final int kind;
    public final Object data;
    public final Object extra;
    public final int index;
    public final long time;

    /**
     * Kind 2 render entry: data holds the content slot, extra the nested callback, and index the
     * flag bits passed on at invoke.
     */
    public CardRenderer(int i, long j, BinaryInvokable binaryInvokable, ContentSlot contentSlot) {
        this.kind = 2;
        this.time = j;
        this.data = contentSlot;
        this.extra = binaryInvokable;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        Object extra = this.extra;
        Object data = this.data;
        // data, extra and index mean different things per kind, so each branch must cast them
        // exactly as its constructor stored them.
        switch (kind) {
            case 0:
                CardContent cardContent = (CardContent) data;
                ActionChain actionChain = (ActionChain) extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 builds its flags from a fixed constant and passes index only as a render
                // argument, while kinds 1 and 2 derive the flags from index.
                int flags = ChangedFlags.updateChangedFlags(3121);
                long j = this.time;
                cardContent.render(index, actionChain, j, composer, flags);
                return unit;
            case 1:
                CardMeta cardMeta = (CardMeta) data;
                ZoneId zoneId = (ZoneId) extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets the lowest flag bit on the stored value, so an index of 4 is
                // passed on as 5 and an index of 5 stays 5.
                int flags2 = ChangedFlags.updateChangedFlags(index | 1);
                long j2 = this.time;
                FolderPreviewCardKt.MetaLine(cardMeta, j2, zoneId, composer2, flags2);
                return unit;
            case 2:
                ContentSlot contentSlot = (ContentSlot) data;
                BinaryInvokable binaryInvokable = (BinaryInvokable) extra;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                MatcherUtils.renderEntry(ChangedFlags.updateChangedFlags(index | 1), this.time, binaryInvokable, composer3, contentSlot);
                return unit;
            default:
                DockState dockState = (DockState) data;
                List list = (List) extra;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 3 uses fixed flags and hands index to the dock-button renderer as a
                // separate trailing argument.
                int flags3 = ChangedFlags.updateChangedFlags(1);
                long j3 = this.time;
                StreamBarKt.streamDockButtons(dockState, j3, list, composer4, flags3, index);
                return unit;
        }
    }

    /**
     * Kind 0: index comes from the first int; the trailing int is not stored.
     */
    public CardRenderer(CardContent cardContent, int i, ActionChain actionChain, long j, int i2) {
        this.kind = 0;
        this.data = cardContent;
        this.index = i;
        this.extra = actionChain;
        this.time = j;
    }

    public CardRenderer(CardMeta cardMeta, long j, ZoneId zoneId, int i) {
        this.kind = 1;
        this.data = cardMeta;
        this.time = j;
        this.extra = zoneId;
        this.index = i;
    }

    /**
     * Kind 3: index takes the second int, i2; the first int is not stored.
     */
    public CardRenderer(DockState dockState, long j, List list, int i, int i2) {
        this.kind = 3;
        this.data = dockState;
        this.time = j;
        this.extra = list;
        this.index = i2;
    }
}
