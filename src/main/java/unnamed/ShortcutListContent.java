/*
 * Holds every argument of one ShortcutListKt.ShortcutRowList call so the call can be replayed
 * later from a two-argument callback that supplies only the composer. Invoking it rebuilds the
 * three changed-flag words and calls ShortcutRowList with the stored values in their original
 * order, the composer placed just before the flags; the second callback argument is ignored.
 * Fields are final, so every replay passes the same lists, callbacks, layout, sizes and session
 * that were captured.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;

import java.util.List;
import java.util.Set;

// re-invokes ShortcutRowList with the captured arguments
public final class ShortcutListContent implements BinaryFunction {
    public final List shortcuts;
    public final List pinnedShortcuts;
    public final ShortcutLocation location;
    public final UiModifier modifier;
    public final UnaryFunction onItemClick;
    public final NullaryFunction onItemLongClick;
    public final boolean isEditable;
    public final NullaryFunction onReorder;
    public final Set reorderKeys;
    public final UnaryFunction onDismiss;
    public final ShortcutRowLayout rowLayout;
    public final RowTileSizes tileSizes;
    public final ShortcutListSession session;
    public final boolean isCompact;
    public final float focusOverlayLaneSizeDp;
    public final JumpKeysState jumpKeys;
    public final FocusedTileBounds focusedTileBounds;
    /**
     * First of three changed-flag words; ShortcutRowList takes three such words.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    /**
     * Passed through to ShortcutRowList unchanged; it is the only flag word not sent through
     * RecomposeFlags.update.
     */
    public final int defaultFlags;

    /**
     * Parameters follow the order of the ShortcutRowList call, minus the composer and with the
     * flag words last, so each value keeps its position when replayed.
     */
    public ShortcutListContent(List shortcuts, List pinnedShortcuts, ShortcutLocation location, UiModifier modifier,
            UnaryFunction onItemClick, NullaryFunction onItemLongClick, boolean isEditable, NullaryFunction onReorder,
            Set reorderKeys, UnaryFunction onDismiss, ShortcutRowLayout rowLayout, RowTileSizes tileSizes,
            ShortcutListSession session, boolean isCompact, float focusOverlayLaneSizeDp, JumpKeysState jumpKeys,
            FocusedTileBounds focusedTileBounds, int changedFlags, int changedFlags1, int changedFlags2,
            int defaultFlags) {
        this.shortcuts = shortcuts;
        this.pinnedShortcuts = pinnedShortcuts;
        this.location = location;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.isEditable = isEditable;
        this.onReorder = onReorder;
        this.reorderKeys = reorderKeys;
        this.onDismiss = onDismiss;
        this.rowLayout = rowLayout;
        this.tileSizes = tileSizes;
        this.session = session;
        this.isCompact = isCompact;
        this.focusOverlayLaneSizeDp = focusOverlayLaneSizeDp;
        this.jumpKeys = jumpKeys;
        this.focusedTileBounds = focusedTileBounds;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeContext composer = (ComposeContext) o;
        // Bit 0 is forced on in the first word before update: with changedFlags 6 the value passed
        // to update is 7.
        int changed = RecomposeFlags.update(changedFlags | 1);
        int changed1 = RecomposeFlags.update(changedFlags1);
        // The second and third words go through update without extra bits set.
        int changed2 = RecomposeFlags.update(changedFlags2);
        ShortcutListKt.ShortcutRowList(shortcuts, pinnedShortcuts, location, modifier, onItemClick, onItemLongClick,
                isEditable, onReorder, reorderKeys, onDismiss, rowLayout, tileSizes, session, isCompact,
                focusOverlayLaneSizeDp, jumpKeys, focusedTileBounds, composer, changed, changed1, changed2,
                defaultFlags);
        // The callback's result is the unit value, not anything produced by ShortcutRowList.
        return UnitValue.INSTANCE;
    }
}
