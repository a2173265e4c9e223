/*
 * Turns the scroll state's position stream into an occasional reset to item 0, launched in a
 * separate scope; the one-element array is a lock shared by the collector and that job.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import unnamed.AtomicHelper
import unnamed.DismissedState
import unnamed.Listener
import unnamed.ScrollPositionProducer
import androidx.compose.foundation.ScrollState
import unnamed.asyncInScopeWithDefaults
import unnamed.collectLatest

/**
 * Collects (index, flag) pairs from [buttonState]; when the flag is set and the index lies
 * within the computed limit, scrolls [buttonState] back to 0, guarded by [aligningRef].
 */
internal class SettingsPageScrollCollector(
    val buttonState: ScrollState,
    val aligningRef: BooleanArray,
    val scrollScope: CoroutineScope,
    val color: MutableIntState,
    val component: MutableIntState,
    val padding: MutableIntState,
    val COMPOSE_SCROLL: Listener,
) {
    suspend fun run() {
        AtomicHelper.snapshotFlow(ScrollPositionProducer(buttonState, 2))
            .collectLatest { (focusedIndex, scrollToEnd) ->
                if (aligningRef[0]) return@collectLatest
                // Upper bound is color if it lies in 0..component+6, else padding, never below
                // padding; e.g. padding 2, component 1: color 5 gives 5, color 9 gives 2.
                val buttonFocus = maxOf(padding.intValue, if (color.intValue in 0..(component.intValue + 6)) color.intValue else padding.intValue)
                val maxOffset = buttonState.maxOffset.intValue
                // E.g. bound 5, maxOffset 10: index 3 qualifies, indexes 0 and 6 don't.
                if (scrollToEnd && buttonFocus > 0 && focusedIndex >= 1 && focusedIndex <= buttonFocus && focusedIndex < maxOffset) {
                    // Short pause before aligning.
                    DismissedState.delay(150L)
                    // Set before launching so values arriving mid-scroll are skipped; the finally
                    // releases it even if the scroll fails or is cancelled.
                    aligningRef[0] = true
                    asyncInScopeWithDefaults(scrollScope) { try { buttonState.scrollToItem(0, COMPOSE_SCROLL) } finally { aligningRef[0] = false } }
                }
            }
    }
}
