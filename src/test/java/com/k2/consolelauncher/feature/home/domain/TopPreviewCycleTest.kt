package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Test

/**
 * J07 info / top screen: the top preview focus steps through the games on its own, and holds
 * still with reduced motion.
 */
class TopPreviewCycleTest {

    private val ids = listOf("a", "b", "c").map(ShortcutId::of)

    @Test
    fun cyclesUnlessReducedMotion() = runBlocking {
        val cycle = TopPreviewCycle(ids, stepMs = 10L)
        assertEquals(listOf("a", "b", "c", "a"), cycle.focus(flowOf(0), flowOf(false)).take(4).toList().map { it.value })
        assertEquals(listOf("a"), cycle.focus(flowOf(0), flowOf(true)).toList().map { it.value })
    }

    @Test
    fun emptyListFocusesNothing() = runBlocking {
        assertEquals(emptyList<ShortcutId>(), TopPreviewCycle(emptyList(), stepMs = 10L).focus(flowOf(0), flowOf(false)).toList())
    }
}
