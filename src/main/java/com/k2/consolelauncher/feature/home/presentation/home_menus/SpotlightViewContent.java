/*
 * Composable body for the spotlight view. It reads the expanded and handheld states, derives the
 * row padding, ring room and focus gap from the home metrics scaled by the handheld icon size, and
 * passes them with the item list, anchor and focus bounds to SpotlightMenuKt.HomeTileList. The two
 * view-model callbacks are remembered in composer slots, so they are rebuilt only when the view
 * model instance changes. When the composer reports nothing to do, the group is skipped and the
 * previous output stays.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeScaffoldKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.List;

import kotlin.reflect.KFunction;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.Navigator;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.SizeModifier;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Content of the spotlight view: the home tile list with its row layout, focus gap and callbacks.
 */
public final class SpotlightViewContent implements Function2 {
    public final MainScreenViewModel viewModel;

    public final M3HomeMetrics metrics;

    public final List items;

    public final Navigator anchorState;

    public final FocusedTileBounds focusBounds;

    public final MutableState expandedState;

    public final MutableState handheldState;

    public SpotlightViewContent(MainScreenViewModel viewModel, M3HomeMetrics metrics, List items, Navigator anchorState, FocusedTileBounds focusBounds, MutableState expandedState, MutableState handheldState) {
        this.viewModel = viewModel;
        this.metrics = metrics;
        this.items = items;
        this.anchorState = anchorState;
        this.focusBounds = focusBounds;
        this.expandedState = expandedState;
        this.handheldState = handheldState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The tile list is treated as visible exactly when the expanded state is false.
            boolean isMenuVisible = !(Boolean) this.expandedState.getValue();
            HandheldUiState handheldState = (HandheldUiState) this.handheldState.getValue();
            boolean invalidInput$iv = $composer.changedInstance(this.viewModel);
            Object value$iv = $composer.rememberedValue();
            Object reusableAtomic$iv = Composer.Companion.getEmpty();
            // A new callback is stored when the view model instance differs from the last
            // composition or the slot is still empty. Otherwise the remembered one is reused,
            // which keeps the lambda identity stable across recompositions.
            if (invalidInput$iv || value$iv == reusableAtomic$iv) {
                value$iv = new SpotlightMenuKt$SpotlightView$5$2$3$1$1(this.viewModel);
                $composer.updateRememberedValue(value$iv);
            }
            KFunction onItemClick = (KFunction) value$iv;

            HandheldUiState handheldUiState = (HandheldUiState) this.handheldState.getValue();
            M3HomeMetrics metrics = this.metrics;
            float homeIconSizeModifier = handheldUiState.homeIconSizeModifier;
            // This is the focus size from the metrics, scaled by the handheld icon modifier. The
            // vertical padding and the ring room are both derived from it.
            float col = M3HomeScaffoldKt.scaledFocusSize(metrics, homeIconSizeModifier);
            float focusTop = ClFocusTokens.scaledSize(col);
            float colStart = metrics.layout.rowStart;
            // Horizontal padding is the layout's row start on both sides, and vertical padding is
            // ClFocusTokens.scaledSize of the focus size on both sides. For example, a row start
            // of 24 and a scaled size of 12 give start, top, end, bottom of (24, 12, 24, 12).
            PaddingValues contentPadding = new PaddingValues(colStart, focusTop, colStart, focusTop);
            float ringRoomExtent = ClRingRoom.ringRoomExtent(col);
            ShortcutRowLayout rowLayout = new ShortcutRowLayout(contentPadding, ringRoomExtent, RowAnchor.Start, false, 8, null);
            HandheldUiState handheldState2 = (HandheldUiState) this.handheldState.getValue();
            float homeIconSizeModifier2 = handheldState2.homeIconSizeModifier;
            // The gap is computed from a fresh read of the handheld state by the same two steps as
            // the vertical padding, so both hold the same value while the state is unchanged.
            float col2 = M3HomeScaffoldKt.scaledFocusSize(metrics, homeIconSizeModifier2);
            float gap = ClFocusTokens.scaledSize(col2);
            ActionChain modifier = SizeModifier.fillHeight(Modifier.Companion, 1.0f);
            boolean invalidInput$iv2 = $composer.changedInstance(this.viewModel);
            Object value$iv2 = $composer.rememberedValue();
            if (invalidInput$iv2 || value$iv2 == reusableAtomic$iv) {
                value$iv2 = new SpotlightMenuKt$SpotlightView$5$2$3$2$1(this.viewModel);
                $composer.updateRememberedValue(value$iv2);
            }
            Function0 onTileFocused = (Function0) value$iv2;

            // The remembered value is a KFunction, but HomeTileList takes it as a one-argument
            // Function1 click handler.
            Function1 onTileClick = (Function1) onItemClick;
            SpotlightMenuKt.HomeTileList(isMenuVisible, this.viewModel, handheldState, this.items, onTileFocused, onTileClick, modifier, rowLayout, gap, this.anchorState, this.focusBounds, $composer, 100859904);
        } else {
            $composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
