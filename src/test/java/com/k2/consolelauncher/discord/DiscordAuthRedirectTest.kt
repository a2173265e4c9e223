package com.k2.consolelauncher.discord

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J62: Discord sign-in. The OAuth redirect comes back to DiscordAuthProxyActivity, which hands it
 * to the Social SDK's AuthenticationActivity (brought to the top, not stacked) and finishes; a
 * launch without a redirect only finishes.
 */
@RunWith(RobolectricTestRunner::class)
class DiscordAuthRedirectTest {

    @Test
    fun redirectGoesToTheSdkActivity() {
        val redirect = Uri.parse("discord-1234567890://authorize/callback?code=abc&state=xyz")
        val proxy = Robolectric.buildActivity(DiscordAuthProxyActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).create().get()

        val forwarded = shadowOf(proxy).nextStartedActivity
        assertEquals("com.discord.socialsdk.AuthenticationActivity", forwarded.component?.className)
        assertEquals(redirect, forwarded.data)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, forwarded.flags)
        assertTrue(proxy.isFinishing)

        val bare = Robolectric.buildActivity(DiscordAuthProxyActivity::class.java, Intent(Intent.ACTION_VIEW)).create().get()
        assertNull(shadowOf(bare).nextStartedActivity)
        assertTrue(bare.isFinishing)
    }
}
