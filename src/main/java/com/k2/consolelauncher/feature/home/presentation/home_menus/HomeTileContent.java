/*
 * Draws one home grid tile in a single composition pass, choosing between two layouts. When both a
 * widget and a widget controller are given, it hosts the widget inside a focus-aware, clipped
 * panel surface; otherwise it renders a shortcut view. Both paths build their callbacks from the
 * grid UI state and the shortcut state. Each callback is remembered and rebuilt only when those
 * inputs change. The selection flag changes which callbacks exist, and the shortcut's suspended
 * flag decides whether drag callbacks are built and whether the auto-scrape effect runs.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.feature.home.presentation.HomeKindsKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutCallbacksKt;
import com.k2.consolelauncher.feature.home.presentation.WidgetCellKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.M3TileShapeKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt;

import kotlin.jvm.functions.Function1;
import unnamed.AtomicHelper;
import unnamed.BoxMeasurePolicy;
import kotlin.jvm.functions.Function0;
import unnamed.ClipModifiers;
import androidx.compose.ui.graphics.Color;
import unnamed.ColorTokens;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.DragCallback;
import java.lang.Object;
import unnamed.FocusModifiers;
import unnamed.FocusableModifiers;
import unnamed.GridStateCallback;
import unnamed.GridTileCallback;
import unnamed.HorizontalArrangement;
import unnamed.InputModifiers;
import androidx.compose.ui.Modifier;
import unnamed.ModifierTag;
import androidx.compose.runtime.MutableState;
import unnamed.Navigator;
import unnamed.RowKey;
import unnamed.SemanticsModifiers;
import unnamed.ShortcutEditLambda;
import unnamed.SizeModifier;
import unnamed.SlotPair;
import unnamed.StateFactory;
import unnamed.StateUpdater;
import kotlin.Unit;

/**
 * Draws a home grid tile, either as a hosted widget or as a shortcut view.
 */
public final class HomeTileContent implements Function2 {
    /**
     * Together with widgetController this decides the branch: only when both are non-null is a
     * widget drawn, otherwise the shortcut view is drawn.
     */
    public final WidgetEntity widget;
    public final WidgetHostController widgetController;
    public final Function0 onLongPress;
    /**
     * In the widget path, selection removes the semantics and tap callbacks; in the shortcut path,
     * a selected tile is the only case that gets a click callback, and it is passed as not
     * editable.
     */
    public final boolean isSelected;
    public final HomeGridUiState gridState;
    public final ShortcutViewState shortcutState;
    public final ShortcutData shortcutData;
    public final Function1 onItemAction;
    /**
     * Source of the drag start callback; may be null, in which case no drag callbacks are built.
     */
    public final Navigator dragHandler;
    /**
     * Supplies the icon frame and hover images and their tint settings passed to the shortcut
     * view.
     */
    public final HomeTileSkin tileSkin;
    public final boolean isLocked;

    public HomeTileContent(WidgetEntity widget, WidgetHostController widgetController, Function0 onLongPress,
            boolean isSelected, HomeGridUiState gridState, ShortcutViewState shortcutState, ShortcutData shortcutData,
            Function1 onItemAction, Navigator dragHandler, HomeTileSkin tileSkin, boolean isLocked) {
        this.widget = widget;
        this.widgetController = widgetController;
        this.onLongPress = onLongPress;
        this.isSelected = isSelected;
        this.gridState = gridState;
        this.shortcutState = shortcutState;
        this.shortcutData = shortcutData;
        this.onItemAction = onItemAction;
        this.dragHandler = dragHandler;
        this.tileSkin = tileSkin;
        this.isLocked = isLocked;
    }

    /**
     * Reads the suspended flag, then runs one of the two branches, each inside its own replace
     * group so that remembered slots of one layout never line up with the other's; when the
     * changed flags mark the call as unchanged and skipping is allowed, it keeps the previous
     * output.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        final ShortcutViewState shortcutState = this.shortcutState;
        // Read once per call and used only in the shortcut branch, where it gates both dragging
        // and the auto-scrape effect.
        final boolean suspended = shortcutState.suspended;
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = Modifier.Companion;
            final WidgetEntity widget = this.widget;
            final boolean isSelected = this.isSelected;
            final HomeGridUiState gridState = this.gridState;
            final Object empty = Composer.Companion.getEmpty();
            WidgetHostController widgetController;
            // The controller is fetched only after the widget is known to be non-null; if either
            // is null, the shortcut branch runs even when a widget is set.
            if (widget != null && (widgetController = this.widgetController) != null) {
                composer.startReplaceGroup(1165119975);
                // Focus is tracked in a state remembered once with no keys and starting as false;
                // it drives the focus scale, the focus indicator and the animated corners.
                Object focused = composer.rememberedValue();
                if (focused == empty) {
                    focused = AtomicHelper.stateOf(Boolean.FALSE);
                    composer.updateRememberedValue(focused);
                }
                final MutableState focusState = (MutableState) focused;
                // The same animated corner shape feeds the focus indicator and the clip below, so
                // the outline and the clipped content stay matched.
                RowKey animatedTileCorners = ClFocusMotionKt.animatedTileCorners((Boolean) focusState.getValue(),
                        composer);
                Color gapColor = (Color) composer.consume(M3TileShapeKt.localM3TileGapColor);
                // When no gap color is provided, the indicator gets Color.UNSPECIFIED.
                long color = gapColor != null ? gapColor.value : Color.UNSPECIFIED;
                Modifier clFocusIndicator = ClFocusKt.clFocusIndicator(
                        ClFocusMotionKt.focusScaleModifier(SizeModifier.fillMaxSize(modifier, 1.0F),
                                (Boolean) focusState.getValue(), false, 0.0F, composer, 6, 6),
                        animatedTileCorners, (Boolean) focusState.getValue(), 0L, color, 0L, 0.0F, false, false, null,
                        composer, 0, 0, 2036);
                // The focus listener is also remembered once and built around focusState, the
                // state the focus-dependent modifiers above read.
                Object focusListener = composer.rememberedValue();
                if (focusListener == empty) {
                    focusListener = new StateUpdater(focusState, 16);
                    composer.updateRememberedValue(focusListener);
                }
                Modifier focusModifier = FocusModifiers.onFocusChanged(clFocusIndicator, (Function1) focusListener);
                Function0 onLongPress = this.onLongPress;
                // The key handler is rebuilt when the long-press action, the selection, the grid
                // state or the shortcut state changes; otherwise the remembered instance is
                // reused.
                boolean keyHandlerInvalid = composer.changed(onLongPress) | composer.changedBoolean(isSelected)
                        | composer.changed(gridState) | composer.changedInstance(shortcutState);
                Object keyHandler = composer.rememberedValue();
                if (keyHandlerInvalid || keyHandler == empty) {
                    keyHandler = new HomeGridTileKt$HomeGridTile$3$3$tileVisual$1$widgetModifier$2$1(onLongPress,
                            isSelected, gridState, shortcutState);
                    composer.updateRememberedValue(keyHandler);
                }
                Modifier widgetModifier = FocusableModifiers.focusable(
                        InputModifiers.onKeyEvent(focusModifier, (Function1) keyHandler), null, 3);
                Modifier semanticsModifier;
                // Each branch opens its own replace group, even the empty selected one, so
                // remembered slots after this point keep their positions regardless of selection.
                if (isSelected) {
                    composer.startReplaceGroup(1167312419);
                    composer.endGroup(false);
                    semanticsModifier = modifier;
                } else {
                    composer.startReplaceGroup(1167396057);
                    boolean semanticsInvalid = composer.changed(gridState) | composer.changedInstance(shortcutState);
                    Object semantics = composer.rememberedValue();
                    if (semanticsInvalid || semantics == empty) {
                        semantics = new GridTileCallback(gridState, shortcutState, 0);
                        composer.updateRememberedValue(semantics);
                    }
                    semanticsModifier = SemanticsModifiers.semantics(modifier, false, (Function1) semantics);
                    composer.endGroup(false);
                }
                // Clips the key, focus and semantics chain to the animated corners, then wraps it
                // in a panel surface with the surface color.
                Modifier tileVisual = HomeKindsKt.homeSurface(
                        ClipModifiers.clip(widgetModifier.then(semanticsModifier), animatedTileCorners),
                        SurfaceKind.Panel, ColorTokens.surface, composer, 432);
                BoxMeasurePolicy boxPolicy = StateFactory.boxPolicy(HorizontalArrangement.topStart, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals locals = composer.currentLocals();
                Modifier materialized = ComposedModifier.materialize(composer, tileVisual);
                Function0 factory = ComposeNodeSlots.constructor;
                // Emits the box node: it is created on first insertion and reused otherwise, and
                // its measure policy, locals, key hash and modifier are set only after that.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxPolicy);
                ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                Integer hash = keyHash;
                ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, hash);
                ComposeUtils.runCheck(ComposeNodeSlots.checkNode, composer);
                ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                final Modifier cellModifier = SizeModifier.fillMaxSize(modifier, 1.0F);
                Function0 onTap;
                // A selected widget gets no tap action; otherwise the tap is a remembered callback
                // built from the grid and shortcut state.
                if (isSelected) {
                    composer.startReplaceGroup(2074308007);
                    composer.endGroup(false);
                    onTap = null;
                } else {
                    composer.startReplaceGroup(2074320253);
                    boolean tapInvalid = composer.changed(gridState) | composer.changedInstance(shortcutState);
                    Object tap = composer.rememberedValue();
                    if (tapInvalid || tap == empty) {
                        tap = new ShortcutEditLambda(gridState, shortcutState, 0);
                        composer.updateRememberedValue(tap);
                    }
                    onTap = (Function0) tap;
                    composer.endGroup(false);
                }
                WidgetCellKt.WidgetCell(widget, widgetController, cellModifier, onTap, composer, 448);
                // Closes the box node, then the widget branch's replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                SlotPair dragCallbacks = null;
                composer.startReplaceGroup(1168561130);
                final boolean editable = !isSelected;
                Function1 onClick;
                // Here the logic is the reverse of the widget branch: only a selected tile gets a
                // click callback, built from the grid and shortcut state.
                if (isSelected) {
                    composer.startReplaceGroup(1168935145);
                    boolean clickInvalid = composer.changed(gridState) | composer.changedInstance(shortcutState);
                    Object click = composer.rememberedValue();
                    if (clickInvalid || click == empty) {
                        click = new GridTileCallback(gridState, shortcutState, 1);
                        composer.updateRememberedValue(click);
                    }
                    onClick = (Function1) click;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1169037135);
                    composer.endGroup(false);
                    onClick = null;
                }
                // The state-change callback depends only on the grid state, so it is keyed on that
                // alone.
                boolean gridChanged = composer.changed(gridState);
                Object stateCallback = composer.rememberedValue();
                if (gridChanged || stateCallback == empty) {
                    stateCallback = new GridStateCallback(gridState, 0);
                    composer.updateRememberedValue(stateCallback);
                }
                final Function1 onStateChange = (Function1) stateCallback;
                boolean editInvalid = composer.changed(gridState) | composer.changedInstance(shortcutState);
                Object edit = composer.rememberedValue();
                if (editInvalid || edit == empty) {
                    edit = new ShortcutEditLambda(gridState, shortcutState, 1);
                    composer.updateRememberedValue(edit);
                }
                final Function0 onEdit = (Function0) edit;
                Navigator dragHandler = this.dragHandler;
                // Dragging is only offered while the shortcut is suspended.
                if (dragHandler == null || !suspended) {
                    dragHandler = null;
                }
                // When no drag handler applies, dragCallbacks stays null; otherwise the pair holds
                // a start callback from the drag handler and an update callback from the grid and
                // shortcut state.
                if (dragHandler == null) {
                    composer.startReplaceGroup(1169538590);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1169538591);
                    boolean startInvalid = composer.changed(dragHandler) | composer.changedInstance(shortcutState);
                    Object start = composer.rememberedValue();
                    if (startInvalid || start == empty) {
                        start = new DragCallback(dragHandler, shortcutState, 0);
                        composer.updateRememberedValue(start);
                    }
                    Function1 onStart = (Function1) start;
                    boolean updateInvalid = composer.changed(gridState) | composer.changedInstance(shortcutState);
                    Object update = composer.rememberedValue();
                    if (updateInvalid || update == empty) {
                        update = new ShortcutEditLambda(gridState, shortcutState, 3);
                        composer.updateRememberedValue(update);
                    }
                    Function0 onUpdate = (Function0) update;
                    dragCallbacks = new SlotPair(onStart, onUpdate);
                    composer.endGroup(false);
                }
                final ShortcutData shortcutData = this.shortcutData;
                // Gathers the click, item action, state-change, edit and drag callbacks into one
                // object for the shortcut view, with editability set from the selection.
                final ShortcutCallbacks buildShortcutCallbacks = ShortcutCallbacksKt.buildShortcutCallbacks(
                        shortcutState, shortcutData, editable, false, onClick, this.onItemAction, onStateChange,
                        onEdit, null, dragCallbacks, composer, 3080, 256);
                // The auto-scrape effect runs only for a shortcut that is not suspended; both
                // branches open a group with its own key, closed by the shared endGroup.
                if (!suspended) {
                    composer.startReplaceGroup(-239356005);
                    LaunchableViewKt.AutoScrapeEffect(shortcutState, composer, 8);
                } else {
                    composer.startReplaceGroup(1169933035);
                }
                composer.endGroup(false);
                final Modifier contentModifier = SizeModifier.fillMaxSize(modifier, 1.0F);
                // The shortcut view is centered in a box that fills the tile.
                final BoxMeasurePolicy boxPolicy = StateFactory.boxPolicy(HorizontalArrangement.center, false);
                final int keyHash = Long.hashCode(composer.compoundKeyHash);
                final CompositionLocals locals = composer.currentLocals();
                final Modifier materialized = ComposedModifier.materialize(composer, contentModifier);
                final Function0 factory = ComposeNodeSlots.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, boxPolicy);
                ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                Integer hash = keyHash;
                ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, hash);
                ComposeUtils.runCheck(ComposeNodeSlots.checkNode, composer);
                ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                // The current dialog state is read from the grid state on each pass and handed to
                // the shortcut view.
                final ShortcutDialogState shortcutDialogState = (ShortcutDialogState) gridState.dialogState
                        .getValue();
                // The test tag joins a fixed prefix with the shortcut id, so an id of abc gives
                // home-tile-content:abc.
                final Modifier taggedModifier = ModifierTag.testTag(modifier, "home-tile-content:" + shortcutState.id);
                final HomeTileSkin tileSkin = this.tileSkin;
                LaunchableViewKt.ShortcutView(shortcutState, buildShortcutCallbacks, shortcutDialogState,
                        shortcutData, taggedModifier, tileSkin.iconFrameFile, tileSkin.iconFrameTintStrength,
                        tileSkin.iconFrameTintMode, tileSkin.iconHoverFile, tileSkin.iconHoverTintStrength,
                        this.isLocked, false, composer, 8, 2048);
                // Closes the centered box node, then the shortcut branch's replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
