package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import kotlin.math.abs
import unnamed.Easings
import androidx.compose.ui.focus.FocusRequester
import unnamed.ScopeFlowHolder
import unnamed.ScopeTask
import unnamed.animateScroll
import unnamed.timeoutOrNull
import unnamed.tweenSpec

/**
 * Scrolls toward each column step and requests focus on its target, continuing with the
 * moves queued in [pendingMoves].
 *
 * @property items the browse items being navigated
 * @property focusedShortcut the id that currently holds focus
 * @property pendingMoves read and reset after each step to compute the next one
 * @property busy cleared on exit
 */
internal class MoveInColumnBlock(
    private val step: ColumnStep, private val scope: ScopeFlowHolder,
    private val pendingMoves: IntArray,
    private val items: BrowseItems, private val focusedShortcut: () -> ShortcutId?,
    private val startRow: Int,
    private val shortcutMap: Map<ShortcutId, FocusRequester>,
    private val busy: BooleanArray
) {
    suspend operator fun invoke() {
        try {
            val state = ScopeTask(0)
            state.step = step
            // Keeps scrolling while moves that arrived during the previous step remain queued.
            while (state.step != null) {
                val current = state.step!!
                scope.animateScroll(
                    current.offset, tweenSpec(90, 2, Easings.standard),
                )
                (timeoutOrNull(700L) { RequesterBlock(shortcutMap, state)() } as FocusRequester?)?.let { focusRequester ->
                    runCatching { focusRequester.await() }
                }
                // Taking and zeroing the queued count means moves arriving during the next scroll
                // are handled in the following pass.
                val verticalSteps = pendingMoves[0]
                pendingMoves[0] = 0
                state.step = if (verticalSteps == 0) null
                else findColumnStep(
                    scope,
                    items,
                    focusedShortcut(),
                    startRow,
                    shortcutMap,
                    verticalSteps > 0,
                    abs(verticalSteps),
                )?.takeUnless { it.immediate }
            }
        } finally {
            // Runs even on cancellation or failure, so a new move can start and no stale count
            // carries over.
            busy[0] = false
            pendingMoves[0] = 0
        }
    }
}
