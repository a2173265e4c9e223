/*
 * Composes only the home top bar, M3TopBarChrome, with a state that asks for the battery as text
 * at 57 percent and with two unread notification badges. It then reads the semantics tree to check
 * two results: the text "57%" is shown, and clicking the node tagged profile_avatar sets the
 * provided ScreenState to Notifications. Koin is started with settings loaded before composing and
 * is stopped after the test. The private nodes helper collects every semantics node under the
 * decor view, which is where the assertions look.
 */
package com.k2.consolelauncher.feature.home.presentation.m3

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadges
import com.k2.consolelauncher.core.presentation.notifications.LocalHomeNotificationBadges
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.feature.home.presentation.TopViewState
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J04, the home top bar: the status pill shows the battery as text when asked, and the profile
 * avatar opens the notifications while some are unread.
 */
@RunWith(RobolectricTestRunner::class)
class M3TopBarTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stopping Koin here lets the next test start its own Koin context.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun textBatteryShowsAndAvatarOpensUnreadNotifications() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val screenState = ScreenState()
        // With useTextBatteryIndicator true, a batteryPercent of 57 is expected to appear as the
        // text "57%".
        val state = TopViewState(time = "12:34", batteryPercent = 57, useTextBatteryIndicator = true)
        val metrics = computeMetrics(ClLayout.compactLayout, 800.dp, 0.dp, 0.dp)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    CompositionLocalProvider(
                        LocalScreenState provides screenState,
                        LocalHomeNotificationBadges provides HomeNotificationBadges(unread = 2),
                    ) {
                        ProvideClLayout { M3TopBarChrome(state, metrics) }
                    }
                }
            }
        }
        // Runs the main looper's pending work so composition and layout finish before the
        // semantics are read.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(activity.window.decorView)
        // Each node's Text property is a list of strings, so the lists are flattened; nodes
        // without text contribute nothing.
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The message is the full list of texts, so a failure shows what the bar actually
        // rendered.
        assertTrue(texts.toString(), "57%" in texts)

        // The click is invoked through the node's OnClick action; action!! fails the test if the
        // node has no click lambda.
        all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "profile_avatar" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The state is read right after the click, with no idle in between.
        assertEquals(PauseMenuType.Notifications, screenState.state.value)
    }

    /**
     * Walks the views depth-first; for each Compose root it adds the whole unmerged semantics
     * tree, so texts and tags stay on their own nodes. A view that is both a Compose root and a
     * ViewGroup contributes its semantics nodes and its child views' nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }
}
