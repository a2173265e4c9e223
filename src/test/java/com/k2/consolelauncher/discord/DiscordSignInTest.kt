package com.k2.consolelauncher.discord

import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordStatusType
import com.ixteno.discord.DiscordUser
import com.ixteno.discord.LocalDiscordNetwork
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J62: Discord sign-in from the Accounts page. The Discord row opens its pane, whose account row
 * signs in through the graph's DiscordManager (PKCE; the SDK stand-in's local network approves the
 * account the device's Discord is signed in as); the row then names the account. (The redirect's
 * way back through DiscordAuthProxyActivity: DiscordAuthRedirectTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DiscordSignInTest {

    @Test
    fun accountsPageSignsInToDiscord() {
        val me = DiscordUser(1, "Me", "Me", null, DiscordStatusType.Online, false)
        LocalDiscordNetwork.addAccount("discord-token", LocalDiscordNetwork.Account(me, emptyList(), emptyList()))
        val activity = openSettingsPage("Accounts")
        val title = activity.getString(R.string.settings_accounts_title_discord)
        click(activity, text = title)
        waitFor(activity, "the Discord pane") { activity.getString(R.string.settings_accounts_header_discord) in ScreenDump.texts(activity) }

        click(activity, text = title)
        val signedIn = activity.getString(R.string.accounts_discord_status_signed_in_as, "Me")
        waitFor(activity, "the row signed in") { signedIn in ScreenDump.texts(activity) }
        assertEquals(DiscordConnectionStatus.Ready, GlobalContext.get().get<DiscordManager>().connectionStatus.value)
    }
}
