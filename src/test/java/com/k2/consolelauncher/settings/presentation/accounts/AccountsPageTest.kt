/*
 * Two tests on the Accounts settings: one drives the page, one calls AccountsViewModel directly.
 * The first stores a ScreenScraper login through the graph's AccountsSettingsManager before the
 * page opens. It then checks which account rows appear and opens the ScreenScraper pane. Clicking
 * the signed-in row there must clear the stored username. The second builds the view model with an
 * OnlineCredentials fake that counts unbind calls. It sets a pending sign-out and answers no. Koin
 * is stopped after each test so the graph the application starts does not carry over.
 */
package com.k2.consolelauncher.settings.presentation.accounts

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.domain.online.OnlineCredentials
import com.k2.consolelauncher.core.domain.online.SyncedService
import com.k2.consolelauncher.settings.domain.AccountsViewModel
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J44, the Accounts page: it lists the accounts of this release (no IIDB: held back), and with a
 * stored ScreenScraper login the ScreenScraper row opens its pane, whose signed-in account row signs
 * out (no sign-out prompt is bound, so the request goes through) and drops the stored login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AccountsPageTest {
    @After
    fun stopGraph() = stopKoin()

    @Test
    fun pageListsTheAccountsAndTheScreenScraperRowSignsOut() {
        // The padded name is saved; the later check for "mario" shows it is stored trimmed.
        GlobalContext.get().get<AccountsSettingsManager>().saveCredentials(" mario ", "secret")
        val activity = openSettingsPage("Accounts")
        val title = activity.getString(R.string.settings_accounts_title_screenscraper)
        // The row appears only after the page loads, so the test polls for its title before
        // reading the screen once for all rows.
        waitFor(activity, "the ScreenScraper row") { title in ScreenDump.texts(activity) }
        val texts = ScreenDump.texts(activity)
        for (id in listOf(R.string.settings_accounts_title_retroachievements, R.string.settings_accounts_title_discord, R.string.settings_accounts_title_steam)) {
            assertTrue(texts.toString(), activity.getString(id) in texts)
        }
        // The IIDB row must be absent from this release's list.
        assertTrue(texts.toString(), activity.getString(R.string.settings_accounts_title_iidb) !in texts)

        click(activity, text = title)
        val header = activity.getString(R.string.settings_accounts_header_screenscraper)
        waitFor(activity, "the ScreenScraper pane") { header in ScreenDump.texts(activity) }
        val login = GlobalContext.get().get<SettingsRepository>().accountsFlow
        assertTrue(login.value.screenScraperLoginInfo.username == "mario")
        // Inside the pane, the signed-in account row carries the same title; with no sign-out
        // prompt bound, clicking it signs out at once.
        click(activity, text = title)
        waitFor(activity, "the login dropped") { login.value.screenScraperLoginInfo.username == null }
    }

    @Test
    fun answeringNoToTheSignOutPromptSignsOutWithoutUnbinding() {
        // Counts unbindService calls made through the fake credentials below.
        var unbinds = 0
        val credentials = object : OnlineCredentials {
            override fun bindService(service: SyncedService?) {}
            override fun unbindService() { unbinds++ }
        }
        val koin = GlobalContext.get()
        koin.get<AccountsSettingsManager>().saveCredentials("mario", "secret")
        // Every dependency but the last comes from the graph; the eighth argument swaps in the
        // counting credentials.
        val model = AccountsViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), credentials)
        // Set directly, as if the sign-out prompt were showing for ScreenScraper.
        model.pendingSignOutService.value = SyncedService.ScreenScraper
        model.onSignOutChoice(false)
        // Runs work the view model posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // Answering no still signs out, but must not unbind the service.
        assertEquals(0, unbinds)
        assertEquals(null, koin.get<SettingsRepository>().accountsFlow.value.screenScraperLoginInfo.username)
    }
}
