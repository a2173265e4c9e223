/*
 * Tests the Achievements widget through two paths. Without RA credentials, the widget is placed
 * through its receiver, must show "Sign in" as its only text, and its tap must start MainActivity
 * with widgetTarget set to signIn. With an account, WidgetDataSource is built from two Koin
 * dependencies and a stub account, and getAchievements must return the Signed state. The
 * application starts Koin for each test, so it is stopped after each one.
 */
package com.k2.consolelauncher.feature.widgets

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.feature.widgets.domain.AchievementsState
import com.k2.consolelauncher.feature.widgets.domain.LatestUnlock
import com.k2.consolelauncher.feature.widgets.domain.RaProfile
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.ui.AchievementsWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16: the Achievements widget shows "Sign in" without RA credentials, else points and the latest unlock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AchievementsWidgetTest {
    /**
     * Runs before each test, before any widget or data source is created.
     */
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /** Each test starts the application, and with it Koin, again. */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Without credentials the widget, updated through its receiver, asks to sign in; its tap opens Accounts. */
    @Test
    fun noCredentialsShowSignInAndTheTapOpensAccounts() {
        val widget = PlacedWidget(AchievementsWidgetReceiver::class.java)
        // Comparing whole lists also checks that "Sign in" is the only text the widget shows.
        assertEquals(listOf("Sign in"), widget.textsOnceShown("Sign in"))
        val tap = widget.tap("Sign in")
        // tap returns the intent of the activity it started, here expected to target MainActivity.
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("signIn", tap.getStringExtra("widgetTarget"))
    }

    @Test
    fun signedInShowsPointsAndLatestUnlock() = runBlocking {
        val unlock = LatestUnlock("First Blood", "Doom", 10, 1_700_000_000_000L)
        val account = object : WidgetAccount {
            override suspend fun profile() = RaProfile("player", 1234L)
            // The stub returns the unlock only for "player", so the expected Signed state also
            // shows that the profile's name was passed to latestUnlock.
            override suspend fun latestUnlock(username: String) = unlock.takeIf { username == "player" }
        }
        val koin = GlobalContext.get()
        // The first two arguments are resolved from the Koin context the application started; only
        // the account is replaced.
        val source = WidgetDataSource(koin.get(), koin.get(), account)

        assertEquals(AchievementsState.Signed("player", 1234L, unlock), source.getAchievements())
    }
}
