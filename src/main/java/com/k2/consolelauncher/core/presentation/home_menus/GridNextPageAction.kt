/*
 * Callback that moves the pager forward one page, launching a coroutine on `scope` because
 * `scrollToPage` suspends and `invoke` is a plain function.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class GridNextPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }
    }
}
