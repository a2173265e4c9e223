package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.OnboardingPermissionEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.settings.domain.specs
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
 * J31, the settings route: from the running launcher a request for SharedScreen.Settings at the
 * General tab opens settings with its page list beside the General page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class, qualifiers = "w960dp-h540dp-land")
class SettingsRouteTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun settingsOpensOnThePageListBesideGeneral() {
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

        koin.get<AppState>().navigationRequests.tryEmit(SharedScreen.Settings("General"))
        settle(activity.window.decorView)
        val texts = ScreenDump.texts(activity)
        println("Settings texts: $texts")
        // A wide window shows the page list beside the open page.
        for (page in specs.filter { it.pageId.name in setOf("General", "Display", "Sound", "About") }) {
            assertTrue(texts.toString(), app.getString(page.title) in texts)
        }
        assertTrue(texts.toString(), app.getString(R.string.general_show_advanced_settings) in texts)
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
}
