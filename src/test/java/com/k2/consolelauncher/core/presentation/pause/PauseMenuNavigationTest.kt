package com.k2.consolelauncher.core.presentation.pause

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J14: the in-launcher pause menu. Over the launcher the host offers the Suspended context page
 * (and Party only when in a party); opening a card from the Overview runs the card's open
 * transition, and Back closes it onto the Overview with that card focused, then leaves the menu.
 */
class PauseMenuNavigationTest {

    @Test
    fun overLauncherPagesAndCardNavigation() {
        val pages = PauseHost.OverLauncher.buildPages(false)
        assertEquals(PausePage.Overview, pages.first())
        assertTrue(PausePage.Suspended in pages)
        assertFalse(PausePage.Party in pages)
        assertTrue(PausePage.Party in PauseHost.OverLauncher.buildPages(true))
        assertEquals(PausePage.System, pages.last())

        val overview = PauseNavState(host = PauseHost.OverLauncher)
        val opened = overview.changePage(PausePage.Achievements, forward = true)
        assertEquals(PausePage.Achievements, opened.page)
        assertEquals(PauseTransition.Open(PauseCard.Achievements), opened.transition)

        val back = opened.back()
        assertTrue(back is PauseNavResult.Moved)
        val closed = (back as PauseNavResult.Moved).state
        assertEquals(PausePage.Overview, closed.page)
        assertEquals(PauseFocusTarget.Card(PauseCard.Achievements), closed.focus)
        assertEquals(PauseTransition.Close(PauseCard.Achievements), closed.transition)

        var exited = false
        navigate(closed, onMoved = {}, onExit = { exited = true })
        assertTrue(exited)
    }
}
