/*
 * Handles a column focus move request given as (forward, count). While an earlier move is still
 * running, it only adds the signed count to a shared pending offset. Otherwise it asks
 * GridColumnFocusKt.nextColumnStep for the step from the currently selected shortcut; for a step
 * that is not immediate, it raises the shared animating flag and launches moveInColumn in the
 * captured scope. The one-element arrays are handed to that coroutine, so the coroutine works on
 * the same flag and offset this handler writes. The Boolean result tells the caller whether the
 * request was consumed.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;

import java.util.Map;

import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.IntPair;
import kotlinx.coroutines.CoroutineScope;
import unnamed.TouchEntryKey;

/**
 * Moves the focus within a grid column. While a move is still animating,
 * further steps only add to the pending offset.
 */
public final class GridColumnMoveHandler implements Function2 {
        public final /* synthetic */ CoroutineScope $scope;

        /**
         * One-element cell shared with the launched move. It is set here before launching, so
         * requests that arrive before the move ends accumulate instead of starting a second move.
         */
        public final /* synthetic */ boolean[] $favMoveAnimating;

        /**
         * One-element cell holding the pending signed step total.
         */
        public final /* synthetic */ int[] $columnOffsets;

        public final /* synthetic */ IntPair $columns;

        public final /* synthetic */ Function0 $items;

        public final /* synthetic */ Function0 $selectedId;

        public final /* synthetic */ int $startIndex;

        public final /* synthetic */ Map $cache;

        public GridColumnMoveHandler(CoroutineScope routeProvider, boolean[] animating, int[] offsets, IntPair columns,
                                     Function0 items, Function0 selectedId, int startIndex, Map cache) {
            this.$scope = routeProvider;
            this.$favMoveAnimating = animating;
            this.$columnOffsets = offsets;
            this.$columns = columns;
            this.$items = items;
            this.$selectedId = selectedId;
            this.$startIndex = startIndex;
            this.$cache = cache;
        }

        @Override // unnamed.ComposableFunction2
        public final Object invoke(Object forwardArg, Object countArg) {
            final boolean forward = (Boolean) forwardArg;
            final int count = (Integer) countArg;
            TouchEntryKey columnFocusKey = GridColumnFocusKt.columnFocusKey;
            BrowseItems items = (BrowseItems) this.$items.invoke();
            boolean[] animating = this.$favMoveAnimating;
            boolean handled = false;
            boolean isAnimating = animating[0];
            int[] offsets = this.$columnOffsets;
            if (isAnimating) {
                // Backward steps subtract: with count 2, a backward request turns an offset of 1
                // into -1.
                offsets[0] += !forward ? -count : count;
                handled = true;
            } else {
                Function0 selectedId = this.$selectedId;
                ShortcutId id = (ShortcutId) selectedId.invoke();
                // With no selection, null is passed as the current id.
                String currentId = id != null ? id.value : null;
                IntPair columns = this.$columns;
                int startIndex = this.$startIndex;
                Map cache = this.$cache;
                ColumnStep step = GridColumnFocusKt.nextColumnStep(columns, items, currentId, startIndex, cache, forward, count);
                // A null step leaves handled false, so the caller sees the request as not
                // consumed.
                if (step != null) {
                    // An immediate step launches nothing here but still counts as handled.
                    if (!step.immediate) {
                        animating[0] = true;
                        GridColumnFocusKt$moveInColumn$1 move = new GridColumnFocusKt$moveInColumn$1(step, columns, offsets, items,
                                selectedId, startIndex, cache, animating, null);
                        CenterAlignment.asyncInScopeWithDefaults(this.$scope, null, null, move, 3);
                    }
                    handled = true;
                }
            }
            return handled;
        }

}
