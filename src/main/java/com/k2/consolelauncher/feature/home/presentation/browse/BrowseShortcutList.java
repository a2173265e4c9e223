/*
 * Renders a shortcut list inside the browse surface. It derives top and bottom padding from the
 * chrome mode, and an optional row layout from the list style, then passes everything on to
 * ShortcutList. The receiver modifier is tagged for tests as browseScroll. The scroll callback is
 * remembered and rebuilt only when scrollToIndex changes. Grid and focus state come from the
 * shared BrowseScrollState, whose current focus request is read each time the body runs.
 */
package com.k2.consolelauncher.feature.home.presentation.browse;

import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.ShortcutFocusRequest;
import com.k2.consolelauncher.feature.home.presentation.ShortcutGridLayout;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListBrowse;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.Set;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerErrors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import unnamed.ModifierTag;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ValueHolder;

/**
 * Composable content that shows the browse shortcut list, with top and bottom paddings
 * chosen by the chrome mode and a row layout when the list style is {@link BrowseListStyle#Row}.
 */
public final class BrowseShortcutList implements Function3 {
    public final BrowseDone onDone;
    /**
     * When true, both paddings collapse to contentPadding, and the title and zone gaps are
     * ignored.
     */
    public final boolean compactChrome;
    public final float contentPadding;
    public final float zoneGap;
    public final boolean titleHidden;
    public final float titleContentTop;
    public final float contentBottomPadding;
    public final BrowseListStyle style;
    public final float rowTopInset;
    public final BrowseMetrics browseMetrics;
    public final float ringSize;
    public final BrowseScrollState browseState;
    public final BrowseIndex browseIndex;
    public final boolean isGrid;
    public final BrowseItems backing;
    public final ShortcutListType listType;
    public final ShortcutLocation location;
    public final Function1 onItemSelected;
    public final Function0 onItemAction;
    public final Set pinnedIds;
    public final Function1 onShortcutClick;
    public final Function1 scrollToIndex;
    public final ShortcutGridLayout gridLayout;
    public final ValueHolder contentModifier;

    public BrowseShortcutList(BrowseDone onDone, boolean compactChrome, float contentPadding, float zoneGap, boolean titleHidden, float titleContentTop, float contentBottomPadding, BrowseListStyle style, float rowTopInset, BrowseMetrics browseMetrics, float ringSize, BrowseScrollState browseState, BrowseIndex browseIndex, boolean isGrid, BrowseItems backing, ShortcutListType listType, ShortcutLocation location, Function1 onItemSelected, Function0 onItemAction, Set pinnedIds, Function1 onShortcutClick, Function1 scrollToIndex, ShortcutGridLayout gridLayout, ValueHolder contentModifier) {
        this.onDone = onDone;
        this.compactChrome = compactChrome;
        this.contentPadding = contentPadding;
        this.zoneGap = zoneGap;
        this.titleHidden = titleHidden;
        this.titleContentTop = titleContentTop;
        this.contentBottomPadding = contentBottomPadding;
        this.style = style;
        this.rowTopInset = rowTopInset;
        this.browseMetrics = browseMetrics;
        this.ringSize = ringSize;
        this.browseState = browseState;
        this.browseIndex = browseIndex;
        this.isGrid = isGrid;
        this.backing = backing;
        this.listType = listType;
        this.location = location;
        this.onItemSelected = onItemSelected;
        this.onItemAction = onItemAction;
        this.pinnedIds = pinnedIds;
        this.onShortcutClick = onShortcutClick;
        this.scrollToIndex = scrollToIndex;
        this.gridLayout = gridLayout;
        this.contentModifier = contentModifier;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((ActionChain) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ActionChain $this$BrowseShortcutList, Composer $composer, int $changed) {
        int $dirty = $changed;
        // Checks the receiver modifier only when the caller has not already reported its state; 4
        // marks it changed and 2 marks it unchanged.
        if (($dirty & 6) == 0) {
            $dirty |= $composer.changed($this$BrowseShortcutList) ? 4 : 2;
        }
        // Skips only when the mask shows every tracked input as unchanged (the 18 pattern) and
        // skipping is permitted.
        if ($composer.shouldCompose($dirty & 1, ($dirty & 19) != 18)) {
            // A non-null onDone is passed to ShortcutList as hasTop.
            boolean hasTop = this.onDone != null;
            // Example: titleContentTop 24 and zoneGap 8 give 32 with the title shown and 8 with it
            // hidden; in compact chrome the result is contentPadding alone.
            float topPadding = this.compactChrome ? this.contentPadding : (this.titleHidden ? 0.0f : this.titleContentTop) + this.zoneGap;
            // Example: zoneGap 8 and contentBottomPadding 16 give 24; compact chrome uses
            // contentPadding instead.
            float bottomPadding = this.compactChrome ? this.contentPadding : this.zoneGap + this.contentBottomPadding;
            // Only the Row style builds a layout, with contentPadding at both sides, rowTopInset
            // plus the focus base size on top, and that base size below. Spacing takes the larger
            // of the ring room for ringSize and the tile gap; for example, a ring room of 6 and a
            // tileGap of 12 give 12. Other styles pass null.
            ShortcutRowLayout rowLayout = this.style == BrowseListStyle.Row ? new ShortcutRowLayout(new PaddingValues(this.contentPadding, this.rowTopInset + ClFocusTokens.baseSize, this.contentPadding, ClFocusTokens.baseSize), ((Dp) ComposerErrors.maxOf(ClRingRoom.ringRoomExtent(this.ringSize), new Dp(this.browseMetrics.tileGap))).value, RowAnchor.Start, false, 8, null) : null;
            final BrowseScrollState browseScrollState = this.browseState;
            // The focus request is read from the shared scroll state while composing, so a new
            // request reaches the list on the next pass.
            ShortcutListBrowse browse = new ShortcutListBrowse(browseScrollState.grid, this.browseIndex, (ShortcutFocusRequest) browseScrollState.focusRequest.getValue(), null, this.isGrid, 8, null);
            ActionChain taggedModifier = ModifierTag.testTag($this$BrowseShortcutList, "browseScroll");
            boolean scrollChanged = $composer.changed(this.scrollToIndex);
            Object remembered = $composer.rememberedValue();
            // Built on first composition and rebuilt when scrollToIndex changes; otherwise the
            // stored callback is reused.
            if (scrollChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new BrowseSurfaceKt$BrowseSurface$8$2$2$2$shortcutList$1$1$1(this.scrollToIndex, this.contentModifier);
                $composer.updateRememberedValue(remembered);
            }
            Function1 unaryCallback = (Function1) remembered;
            // Passes on the tagged modifier, the remembered scroll callback, the row and grid
            // layouts, the browse state and both paddings; the bottom padding is wrapped as Dp,
            // while the top padding goes as a plain float.
            ShortcutListKt.ShortcutList(this.backing, this.listType, this.location, taggedModifier, this.onItemSelected, null, true, this.onItemAction, this.pinnedIds, hasTop, this.onShortcutClick, unaryCallback, rowLayout, this.gridLayout, null, browse, null, false, topPadding, null, new Dp(bottomPadding), null, $composer, 1572864, 0, 0, 2834464);
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
