package com.k2.consolelauncher.feature.widgets.ui

import android.content.ContextWrapper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import org.junit.Assert.assertEquals
import org.junit.Test

/** J15: the widgets' refresh requested as MainActivity requests it, before the refresher's consumer has started, is kept. */
@OptIn(ExperimentalCoroutinesApi::class)
class WidgetRefresherTest {
    @Test
    fun aRequestMadeBeforeTheConsumerStartsIsKept() {
        val scope = TestScope()
        var updates = 0
        val refresher = WidgetRefresher(ContextWrapper(null), scope) { updates++ }
        refresher.refreshRequests.tryEmit(Unit)
        scope.advanceUntilIdle()
        assertEquals(1, updates)
    }
}
