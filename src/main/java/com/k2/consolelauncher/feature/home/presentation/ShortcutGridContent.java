/*
 * Builds the content of a shortcut list each time Compose invokes it, then hands a combined
 * modifier and a browse callback to layoutShortcutList. The body runs only when the composer says
 * it must; otherwise the earlier output stays. Each callback sits in a remembered slot and is
 * rebuilt only when its inputs report a change, so the order of rememberedValue and changed calls
 * must stay the same from one composition to the next. A focus guard always wraps the focus
 * modifier. Grid list types also get a column-focus modifier, and a one-element array shares the
 * latest move handler with it.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;

import kotlin.reflect.KFunction;

import unnamed.DispatchLambda;
import androidx.compose.ui.unit.Dp;
import unnamed.LambdaDispatcher;
import unnamed.LayoutConfig;
import androidx.compose.runtime.MutableState;
import unnamed.StateSetterLambda;
import kotlin.Unit;
import unnamed.ArrayUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import unnamed.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import unnamed.TouchEntryKey;
import unnamed.IntPair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ColorTokens;
import androidx.compose.ui.Modifier;

public final class ShortcutGridContent implements Function2 {
    public final RowTileSizes tileSizes;
    public final Modifier focusModifier;
    public final MutableState firstFocus;
    public final MutableState lastFocus;
    public final IntPair listState;
    public final ShortcutListType listType;
    public final int columnCount;
    public final LayoutConfig focusGroup;
    public final ShortcutRowLayout rowLayout;
    public final ShortcutGridLayout gridLayout;
    public final BrowseIndex browseIndex;
    public final ShortcutListBrowse browse;
    public final MutableState columnState;
    public final MutableState rowState;
    public final MutableState gridState;
    public final ComposableLambda onItemClick;

    public ShortcutGridContent(RowTileSizes tileSizes, Modifier focusModifier, MutableState firstFocus, MutableState lastFocus, IntPair listState, ShortcutListType listType, int columnCount, LayoutConfig focusGroup, ShortcutRowLayout rowLayout, ShortcutGridLayout gridLayout, BrowseIndex browseIndex, ShortcutListBrowse browse, MutableState columnState, MutableState rowState, MutableState gridState, ComposableLambda onItemClick) {
        this.tileSizes = tileSizes;
        this.focusModifier = focusModifier;
        this.firstFocus = firstFocus;
        this.lastFocus = lastFocus;
        this.listState = listState;
        this.listType = listType;
        this.columnCount = columnCount;
        this.focusGroup = focusGroup;
        this.rowLayout = rowLayout;
        this.gridLayout = gridLayout;
        this.browseIndex = browseIndex;
        this.browse = browse;
        this.columnState = columnState;
        this.rowState = rowState;
        this.gridState = gridState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed 6 gives false, while changed 0 or 7 gives true. Bit 0 is passed along as the
        // second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            RowTileSizes tileSizesValue = this.tileSizes;
            Dp tileWidth;
            // A null tileSizes gives a null tileWidth, which is passed on to layoutShortcutList
            // unchanged.
            if (tileSizesValue != null) {
                float width = tileSizesValue.tileWidth;
                tileWidth = new Dp(width);
            } else {
                tileWidth = null;
            }
            MutableState firstFocusValue = firstFocus;
            boolean firstChanged = composer.changed(firstFocusValue);
            MutableState lastFocusValue = lastFocus;
            // The non-short-circuit | makes every changed call run, since each call reads a slot;
            // stopping at the first true value would shift the slot order for the calls after it.
            boolean focusChanged = firstChanged | composer.changed(lastFocusValue);
            IntPair listStateValue = this.listState;
            boolean guardChanged = focusChanged | composer.changed(listStateValue);
            Object guardCallback = composer.rememberedValue();
            LayoutConfig groupValue = this.focusGroup;
            MutableState columnStateValue = this.columnState;
            ColorTokens empty = Composer.Companion.getEmpty();
            // The focus-lost callback is rebuilt when any of the three focus inputs changed, or on
            // first composition while the slot still holds the empty marker. columnState, rowState
            // and focusGroup are captured but not checked.
            if (guardChanged || guardCallback == empty) {
                guardCallback = new ShortcutListKt$ShortcutGridContent$10$1$1(listStateValue, firstFocusValue, lastFocusValue, columnStateValue, rowState, groupValue);
                composer.updateRememberedValue(guardCallback);
            }
            Function0 onFocusLost = (Function0) (KFunction) guardCallback;
            Modifier guarded = ClFocusGuardKt.focusGuard(focusModifier, onFocusLost, composer);
            ShortcutListType type = this.listType;
            boolean isGrid = type instanceof ShortcutListType.Grid;
            Modifier gridModifier = Modifier.Companion;
            // Each branch opens a group with its own key, so the grid branch's remembered values
            // are never matched against the other branch's when listType switches.
            if (isGrid) {
                composer.startGroup(1413241041);
                Object columnValue = composer.rememberedValue();
                // The column and grid actions are built only while their slots are empty, so they
                // keep the columnState and gridState seen on first composition.
                if (columnValue == empty) {
                    columnValue = new StateSetterLambda(columnStateValue, 5);
                    composer.updateRememberedValue(columnValue);
                }
                Function0 columnAction = (Function0) columnValue;
                Object gridValue = composer.rememberedValue();
                if (gridValue == empty) {
                    gridValue = new ShortcutListKt$ShortcutGridContent$10$3$1(gridState);
                    composer.updateRememberedValue(gridValue);
                }
                Function0 gridAction = (Function0) gridValue;
                TouchEntryKey focusKey = GridColumnFocusKt.cache;
                // These getClass calls throw NullPointerException if an action or focusGroup is
                // null, before the handler captures them.
                columnAction.getClass();
                gridAction.getClass();
                groupValue.getClass();
                Object providerValue = composer.rememberedValue();
                if (providerValue == empty) {
                    providerValue = CoroutineUtils.rememberRouteProvider(composer);
                    composer.updateRememberedValue(providerValue);
                }
                CoroutineScope provider = (CoroutineScope) providerValue;
                Object flagValue = composer.rememberedValue();
                if (flagValue == empty) {
                    // The flag and index arrays are created once and kept across compositions,
                    // giving the move handler one boolean and one int it can mutate. Because the
                    // same instances come back each time, changedInstance on them reports no
                    // change after the first run.
                    flagValue = new boolean[1];
                    composer.updateRememberedValue(flagValue);
                }
                boolean[] flags = (boolean[]) flagValue;
                Object indexValue = composer.rememberedValue();
                if (indexValue == empty) {
                    indexValue = new int[1];
                    composer.updateRememberedValue(indexValue);
                }
                int[] indices = (int[]) indexValue;
                boolean handlerInputsChanged = composer.changedInstance(provider) | composer.changedInstance(flags) | composer.changedInstance(indices) | composer.changed(listStateValue);
                int columns = this.columnCount;
                // The move handler is rebuilt when the scope, the arrays, the list state, the
                // column count or the focus group changes; a different columnAction or gridAction
                // alone does not rebuild it.
                boolean handlerChanged = handlerInputsChanged | composer.changedInt(columns) | composer.changedInstance(groupValue);
                Object handlerValue = composer.rememberedValue();
                if (handlerChanged || handlerValue == empty) {
                    GridColumnMoveHandler handler = new GridColumnMoveHandler(provider, flags, indices, listStateValue, columnAction, gridAction, columns, groupValue);
                    composer.updateRememberedValue(handler);
                    handlerValue = handler;
                }
                Function2 moveHandler = (Function2) handlerValue;
                // Single-slot holder so the focus modifier always sees the latest handler
                Object holderValue = composer.rememberedValue();
                if (holderValue == empty) {
                    holderValue = new Function2[1];
                    composer.updateRememberedValue(holderValue);
                }
                Function2[] handlers = (Function2[]) holderValue;
                // The slot is overwritten on every run, and the move effect and focus callback
                // below capture the array rather than the handler. This lets them reach the newest
                // handler without being rebuilt.
                handlers[0] = moveHandler;
                GridVerticalMove move = (GridVerticalMove) composer.consume(GridColumnFocusKt.cache);
                // With no value provided for GridColumnFocusKt.cache, an empty group with its own
                // key keeps the slot layout apart from the branch that binds the effect.
                if (move == null) {
                    composer.startGroup(686966790);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(686966791);
                    boolean moveChanged = composer.changedInstance(move) | composer.changedInstance(handlers);
                    Object effectValue = composer.rememberedValue();
                    if (moveChanged || effectValue == empty) {
                        effectValue = new DispatchLambda(22, move, handlers);
                        composer.updateRememberedValue(effectValue);
                    }
                    CoroutineUtils.bindMoveEffect(move, (Function1) effectValue, composer);
                    composer.endGroup(false);
                }
                boolean handlersChanged = composer.changedInstance(handlers);
                Object focusValue = composer.rememberedValue();
                if (handlersChanged || focusValue == empty) {
                    focusValue = new GridColumnFocusKt$gridColumnFocus$2$1(handlers);
                    composer.updateRememberedValue(focusValue);
                }
                // withHandler adds the focus callback to the empty starting modifier, so in the
                // grid case gridModifier carries only this handler.
                gridModifier = ArrayUtils.withHandler(gridModifier, (Function1) focusValue);
                composer.endGroup(false);
            } else {
                composer.startGroup(1413382060);
                composer.endGroup(false);
            }
            // The guard comes first in the chain. For non-grid types gridModifier is still
            // Modifier.Companion, so combined acts as guarded alone.
            Modifier combined = guarded.then(gridModifier);
            BrowseIndex index = this.browseIndex;
            boolean indexChanged = composer.changedInstance(index);
            ShortcutListBrowse browseValue = this.browse;
            boolean browseChanged = indexChanged | composer.changed(browseValue);
            Object browseHandlerValue = composer.rememberedValue();
            // The browse callback is rebuilt only when the browseIndex instance or the browse
            // value changes; columnState and onItemClick are captured without being checked.
            if (browseChanged || browseHandlerValue == empty) {
                LambdaDispatcher dispatcher = new LambdaDispatcher(index, browseValue, columnStateValue, onItemClick, 23);
                composer.updateRememberedValue(dispatcher);
                browseHandlerValue = dispatcher;
            }
            Function1 onBrowse = (Function1) browseHandlerValue;
            ShortcutListLayoutKt.layoutShortcutList(type, listStateValue, combined, rowLayout, gridLayout, tileWidth, onBrowse, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
