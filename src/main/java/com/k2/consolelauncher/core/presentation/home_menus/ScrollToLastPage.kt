/*
 * Scrolls a pager to its last page, at index pageCount minus one.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToLastPage(pagerState: PagerState) {
    pagerState.scrollToPage(pagerState.pageCount - 1)
}
