/*
 * Captures every argument of a CanvasContent call, together with three change bitmasks and a
 * default bitmask, so the call can be replayed later with only a composer and an integer. When
 * invoked, it sets the lowest bit of the first change mask and passes each change mask through
 * ChangedFlags.normalize. It then forwards every other field unchanged to
 * CanvasMenuKt.CanvasContent and returns the shared unit value. No field changes after
 * construction, so each invocation repeats the same call.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;

import java.util.List;
import java.util.Map;

public final class CanvasMenuLambda implements BinaryInvokable {
    public final List items;
    public final CanvasPaging paging;
    public final Map extras;
    public final float itemSpacing;
    public final EditModeState listState;
    public final String title;
    public final boolean editMode;
    public final boolean compact;
    public final DockState dockState;
    public final NoArgCallback onSelect;
    public final NoArgCallback onLongPress;
    public final NoArgCallback onDismiss;
    public final NoArgCallback onReorder;
    public final BinaryInvokable contentBuilder;
    public final NoArgCallback onBackClick;
    public final ActionChain modifier;
    public final NoArgCallback onSettingsClick;
    public final List removals;
    public final HomeRemoval removal;
    public final NoArgCallback onRemoveConfirm;
    public final ButtonType primaryButton;
    public final ButtonType secondaryButton;
    public final boolean fullScreen;
    public final TopViewState topViewState;
    public final UnaryCallback topBar;
    public final ComposeLambda32 bottomBar;
    public final ComposableLambda2 sheetState;
    /**
     * These three change bitmasks are kept raw here; invoke normalizes them on every call rather
     * than once at construction.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * Unlike the change masks, defaultFlags reaches CanvasContent exactly as it was passed in.
     */
    public final int defaultFlags;

    public CanvasMenuLambda(List items, CanvasPaging paging, Map map, float itemSpacing, EditModeState listState, String title, boolean editMode, boolean compact, DockState dockState, NoArgCallback onSelect, NoArgCallback onLongPress, NoArgCallback onDismiss, NoArgCallback onReorder, BinaryInvokable contentBuilder, NoArgCallback onBackClick, ActionChain modifier, NoArgCallback onSettingsClick, List removals, HomeRemoval removal, NoArgCallback onRemoveConfirm, ButtonType primaryButton, ButtonType secondaryButton, boolean fullScreen, TopViewState topViewState, UnaryCallback topBar, ComposeLambda32 bottomBar, ComposableLambda2 sheetState, int changedFlags1, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.items = items;
        this.paging = paging;
        // The constructor parameter named map is stored under the field name extras.
        this.extras = map;
        this.itemSpacing = itemSpacing;
        this.listState = listState;
        this.title = title;
        this.editMode = editMode;
        this.compact = compact;
        this.dockState = dockState;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.onReorder = onReorder;
        this.contentBuilder = contentBuilder;
        this.onBackClick = onBackClick;
        this.modifier = modifier;
        this.onSettingsClick = onSettingsClick;
        this.removals = removals;
        this.removal = removal;
        this.onRemoveConfirm = onRemoveConfirm;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.fullScreen = fullScreen;
        this.topViewState = topViewState;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.sheetState = sheetState;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        UiComposer composer = (UiComposer) p1;
        // OR-ing in 1 sets the lowest bit before normalizing, so a stored mask of 0b100 is treated
        // as 0b101; the other two masks are normalized as stored.
        int flags1 = ChangedFlags.normalize(this.changedFlags1 | 1);
        int flags2 = ChangedFlags.normalize(this.changedFlags2);
        int flags3 = ChangedFlags.normalize(this.changedFlags3);
        // The argument order mirrors the constructor's field order, with the composer inserted
        // after sheetState and the four masks last; many arguments share the type NoArgCallback,
        // so a reordering on either side would still compile but would wire callbacks to the wrong
        // slots.
        CanvasMenuKt.CanvasContent(this.items, this.paging, this.extras, this.itemSpacing, this.listState, this.title, this.editMode, this.compact, this.dockState, this.onSelect, this.onLongPress, this.onDismiss, this.onReorder, this.contentBuilder, this.onBackClick, this.modifier, this.onSettingsClick, this.removals, this.removal, this.onRemoveConfirm, this.primaryButton, this.secondaryButton, this.fullScreen, this.topViewState, this.topBar, this.bottomBar, this.sheetState, composer, flags1, flags2, flags3, this.defaultFlags);
        // Returns the shared unit instance, so callers never receive null from this path.
        return UnitValue.INSTANCE;
    }
}
