package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseSubPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J14: the pause menu's sub-page ids parse back to the subs they open (PauseSubPage.toSub). */
class OverLauncherSubTest {

    @Test
    fun subPageIdsParseBackToSubs() {
        // Only the first colon after the provider splits; an unknown online surface is no sub.
        assertEquals(OverLauncherSub.Conversation("p", "a:b"), PauseSubPage("conversation:p:a:b").toSub())
        assertNull(PauseSubPage("conversation:p").toSub())
        assertNull(PauseSubPage("online:Bogus").toSub())
        assertEquals(OverLauncherSub.Lobby(null, host = true), OverLauncherSub.Lobby(host = true).page.toSub())
    }
}
