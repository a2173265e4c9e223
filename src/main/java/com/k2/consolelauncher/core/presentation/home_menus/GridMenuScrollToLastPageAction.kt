/*
 * Wraps a pager scroll in a plain () -> Unit action that starts it in the given coroutine scope.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GridMenuScrollToLastPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        // Each call launches a new coroutine and returns at once without waiting for the scroll.
        scope.launch { scrollToLastPage(pagerState) }
    }
}
