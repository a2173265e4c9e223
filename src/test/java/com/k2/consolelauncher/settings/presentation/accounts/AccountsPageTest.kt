package com.k2.consolelauncher.settings.presentation.accounts

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.domain.online.SyncedService
import com.k2.consolelauncher.settings.domain.AccountsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J44, the accounts page: its view model comes from the app's Koin graph; a pending ScreenScraper
 * sign-out that is cancelled keeps the stored login, a confirmed one drops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AccountsPageTest {

    @Test
    fun cancelledSignOutKeepsTheLoginAndConfirmedSignOutDropsIt() {
        val koin = GlobalContext.get()
        val repository = koin.get<SettingsRepository>()
        koin.get<AccountsSettingsManager>().saveCredentials(" mario ", "secret")
        val model = koin.get<AccountsViewModel>()

        model.pendingSignOutService.value = SyncedService.ScreenScraper
        model.onSignOutChoice(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.pendingSignOutService.value)
        assertEquals("mario", repository.accountsFlow.value.screenScraperLoginInfo.username)

        model.pendingSignOutService.value = SyncedService.ScreenScraper
        model.onSignOutChoice(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(repository.accountsFlow.value.screenScraperLoginInfo.username)
        assertEquals("", model.screenScraperUsername.value)
    }
}
