package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * J31, nested panes: on the Sound page the Sounds row opens its nested pane through the route,
 * and the pane (which scrolls itself) shows its rows instead of failing to measure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SettingsNestedPaneTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun soundsRowOpensTheSoundsPane() {
        val koin = GlobalContext.get()
        val progress = koin.get<OnboardingProgressStore>()
        OnboardingSection.entries.forEach { progress.savePageState(it.key, OnboardingPageState.Completed) }
        progress.completedPages = koin.get<OnboardingPermissionEntries>().all.map { it.id }.toSet()
        progress.flowKind = OnboardingFlowKind.CatchUp
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        System.setProperty("robolectric.createActivityContexts", "true")
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(activity.window.decorView)

        koin.get<AppState>().navigationRequests.tryEmit(SharedScreen.Settings(tab = "Sound"))
        settle(activity.window.decorView)
        val resetAll = app.getString(SettingsCatalog.Audio.resetAllSounds.title)
        assertTrue(resetAll !in ScreenDump.texts(activity))

        val sounds = app.getString(SettingsCatalog.Audio.sounds.title)
        var row: SemanticsNode? = nodes(activity.window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == sounds } == true }
        while (row != null && row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity.window.decorView)
        val pane = ScreenDump.texts(activity)
        println("Sounds pane texts: $pane")
        assertTrue(pane.toString(), resetAll in pane)
    }

    private fun settle(decor: View) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeRoots(decor).forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
}
