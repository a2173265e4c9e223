package com.k2.consolelauncher.settings.presentation.accounts

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.domain.online.SyncedService
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.settings.domain.AccountsViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J44, the accounts page: the page body lists the accounts of this release with their sign-in
 * state, and the signed-in ScreenScraper row signs out when clicked. The view model (from the app's
 * Koin graph) handles a pending sign-out: cancelled keeps the stored login, confirmed drops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AccountsPageTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pageListsTheAccountsAndSignsScreenScraperOut() {
        var signedOut = false
        val state = AccountUiState(screenScraperUsername = "mario")
        val actions = AccountActions(screenScraperSignOut = { signedOut = true })

        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    Column(Modifier.verticalScroll(rememberScrollState())) { AccountMenuBody(state, actions) }
                }
            }
        }
        settle(activity)

        val texts = ScreenDump.texts(activity)
        println("Accounts page texts: $texts")
        for (title in listOf("Accounts title retroachievements", "Accounts title discord", "Accounts title steam", "Accounts title screenscraper")) {
            assertTrue(texts.toString(), title in texts)
        }
        // IIDB is held back for a later release (ReleaseFeatures.NONE): no IIDB account row.
        assertTrue(texts.toString(), "Accounts title iidb" !in texts)

        // The signed-in ScreenScraper row signs out when clicked.
        nodes(activity.window.decorView).first { node ->
            SemanticsActions.OnClick in node.config && "Accounts title signed in as: mario" in texts(node)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(signedOut)
    }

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

    private fun settle(activity: ComponentActivity) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString()) + node.children.flatMap(::texts)

    private fun nodes(view: View): List<SemanticsNode> =
        composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())
}
