/*
 * Captures every argument of a ShortcutList call, including three changed-flag words and a
 * defaults word, so the same call can be run again later. invoke takes the composer from its first
 * argument and ignores the second. It passes the stored flag words through ChangedFlags.update,
 * then calls ShortcutListKt.ShortcutList with the stored values, the composer and the updated
 * flags, and returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes;
import com.k2.consolelauncher.feature.home.presentation.ShortcutGridLayout;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListBrowse;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;

import java.util.Set;

public final class ShortcutListComposable implements BinaryInvokable {
    /**
     * Every field is final and set once here, so each invoke repeats the same arguments apart from
     * the refreshed flag words.
     */
    public final BrowseItems items;
    public final ShortcutListType listType;
    public final ShortcutLocation location;
    public final ActionChain actionChain;
    public final UnaryCallback itemHandler;
    public final NullaryCallback primaryAction;
    public final boolean primaryEnabled;
    public final NullaryCallback secondaryAction;
    /**
     * Only the reference is stored, so changes the caller makes to this set show up in later
     * calls.
     */
    public final Set selectedItems;
    public final boolean selectionMode;
    public final UnaryCallback focusHandler;
    public final UnaryCallback clickHandler;
    public final ShortcutRowLayout rowLayout;
    public final ShortcutGridLayout gridLayout;
    public final RowTileSizes tileSizes;
    public final ShortcutListBrowse browse;
    public final ShortcutListSession session;
    public final boolean animate;
    public final float scale;
    public final Navigator navigator;
    public final DpValue padding;
    public final FocusedTileBounds focusedBounds;
    /**
     * Stored flag words are not passed on as they are; invoke runs each through
     * ChangedFlags.update first.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Passed to ShortcutList unchanged on every call.
     */
    public final int defaults;

    /**
     * Stores references only; the items, the selection set, the layouts and the callbacks stay
     * shared with the caller.
     */
    public ShortcutListComposable(BrowseItems browseItems, ShortcutListType shortcutListType, ShortcutLocation shortcutLocation, ActionChain actionChain, UnaryCallback itemHandler, NullaryCallback primaryAction, boolean primaryEnabled, NullaryCallback secondaryAction, Set set, boolean selectionMode, UnaryCallback focusHandler, UnaryCallback clickHandler, ShortcutRowLayout shortcutRowLayout, ShortcutGridLayout shortcutGridLayout, RowTileSizes rowTileSizes, ShortcutListBrowse shortcutListBrowse, ShortcutListSession shortcutListSession, boolean animate, float f, Navigator navigator, DpValue dpValue, FocusedTileBounds focusedTileBounds, int changed, int changed1, int changed2, int defaults) {
        this.items = browseItems;
        this.listType = shortcutListType;
        this.location = shortcutLocation;
        this.actionChain = actionChain;
        this.itemHandler = itemHandler;
        this.primaryAction = primaryAction;
        this.primaryEnabled = primaryEnabled;
        this.secondaryAction = secondaryAction;
        this.selectedItems = set;
        this.selectionMode = selectionMode;
        this.focusHandler = focusHandler;
        this.clickHandler = clickHandler;
        this.rowLayout = shortcutRowLayout;
        this.gridLayout = shortcutGridLayout;
        this.tileSizes = rowTileSizes;
        this.browse = shortcutListBrowse;
        this.session = shortcutListSession;
        this.animate = animate;
        this.scale = f;
        this.navigator = navigator;
        this.padding = dpValue;
        this.focusedBounds = focusedTileBounds;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a UiComposer, or the cast throws ClassCastException; the
        // second argument is never read.
        UiComposer composer = (UiComposer) p1;
        // Bit 0 of changed is set before update on every call, whatever the stored value; for
        // example, a stored 6 goes in as 7.
        int changedFlags = ChangedFlags.update(this.changed | 1);
        int changedFlags1 = ChangedFlags.update(this.changed1);
        int changedFlags2 = ChangedFlags.update(this.changed2);
        // Argument order must match ShortcutList's parameters exactly: the composer comes after
        // focusedBounds and before the three flag words and defaults.
        ShortcutListKt.ShortcutList(this.items, this.listType, this.location, this.actionChain, this.itemHandler, this.primaryAction, this.primaryEnabled, this.secondaryAction, this.selectedItems, this.selectionMode, this.focusHandler, this.clickHandler, this.rowLayout, this.gridLayout, this.tileSizes, this.browse, this.session, this.animate, this.scale, this.navigator, this.padding, this.focusedBounds, composer, changedFlags, changedFlags1, changedFlags2, this.defaults);
        return UnitValue.INSTANCE;
    }
}
