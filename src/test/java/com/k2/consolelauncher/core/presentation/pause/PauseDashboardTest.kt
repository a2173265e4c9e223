package com.k2.consolelauncher.core.presentation.pause

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.core.domain.running.RunningGames
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseStart
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * J14: the pause dashboard's Overview over the real pause model. The game the launcher keeps
 * running leads the Overview, and selecting the Friends card opens the Friends page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class PauseDashboardTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun overviewLeadsWithTheRunningGameAndACardOpensItsPage() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<RunningGames>().recordLaunch(RunningGame(ShortcutId.of("nes-1"), "Zelda", "org.emu", 1L, "boot"))
        }
        val model = koin.get<OverLauncherPauseModel> { parametersOf(OverLauncherPauseStart()) }
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav by model.nav.collectAsState()
            val tiles by model.tiles.collectAsState()
            val friends by model.friends.collectAsState()
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    ProvideClLayout {
                        ProvideReducedMotion(true) {
                            PauseDashboard(
                                state = nav,
                                onNavChange = model::onNav,
                                onBack = {},
                                quickSettings = model.quickSettingsState.value,
                                onQuickSettingChange = { _, _ -> },
                                lead = PauseLead.Suspended(tiles.map { SuspendedGameTile(it.gameId, it.title, it.platform, it.lastActiveAt) }) {},
                                achievements = PauseAchievementsState.Loading,
                                achievementsGames = emptyList(),
                                friends = friends,
                                today = model.today.value,
                                notifications = PauseNotificationsState.Loading,
                                playing = null,
                                onMediaControl = {},
                                onOpenPlayer = {},
                                onClearNotifications = {},
                                activity = null,
                                notificationsEnabled = true,
                                extraContent = {},
                                leadingContent = {},
                                trailingContent = {},
                                partyContent = {},
                                profileChip = null,
                                onBackdropTap = null,
                                partySlot = null,
                            )
                        }
                    }
                }
            }
        }
        settle()
        val root = activity.window.decorView
        assertTrue(texts(root).toString(), "Zelda" in texts(root))

        val card = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "pauseOverviewCard:Friends" }
        assertTrue(card.config[SemanticsActions.OnClick].action!!.invoke())
        settle()
        assertEquals(PausePage.Friends, model.nav.value.page)
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
