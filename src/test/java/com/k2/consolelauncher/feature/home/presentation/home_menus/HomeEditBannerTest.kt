/*
 * Two checks of home edit mode. The first composes HomeEditBannerLayer with the hints for moving
 * tile a by touch, with LocalEditBannerEdge bound to a fresh EditBannerEdge. It reads the hints
 * text by its test tag and the edge the banner reported, then removes the banner by clearing shown
 * and checks that the edge returns to 0. The second calls
 * HomeEditToolbarPopupProvider.calculatePosition directly with fixed sizes and needs no
 * composition.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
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
 * J05, home edit mode: the edit banner shows the hints of the current phase and input, reports its
 * bottom edge through LocalEditBannerEdge and clears it when it leaves; the toolbar popup keeps
 * below that edge.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEditBannerTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops the Koin context started in the banner test so that a later startKoin can run.
        stopKoin()
    }

    @Test
    fun bannerShowsPhaseHintsAndReportsItsEdge() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // Shared with the composition below; the test reads edge.edge to see what the banner
        // reported.
        val edge = EditBannerEdge()
        // Snapshot state: setting it to false recomposes the Box without the banner, which takes
        // the banner out of composition.
        val shown = mutableStateOf(true)
        val hints = phaseHints(EditPhase.Moving(ShortcutId.of("a")), EditInput.Touch)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    CompositionLocalProvider(LocalEditBannerEdge provides edge) {
                        Box(Modifier.fillMaxSize()) { if (shown.value) HomeEditBannerLayer(hints) }
                    }
                }
            }
        }
        // Runs everything queued on the main looper, including composition and layout, so the edge
        // is reported before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        // The node tagged edit-hints holds the text. Its Text entries are joined with ", ", and
        // the expected string contains no comma, so it matches a single entry.
        val text = nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "edit-hints" }
            .config[SemanticsProperties.Text].joinToString()
        assertEquals("Drag to move  ·  Tap check", text)
        // Any positive edge passes, so the check does not tie the test to one exact layout height.
        assertTrue(edge.edge.intValue > 0)

        // Leaving composition must reset the reported edge to 0, which the next assertion checks
        // after the looper runs.
        shown.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, edge.edge.intValue)
    }

    @Test
    fun toolbarPopupGoesBelowTheAnchorWhenAboveWouldCoverTheBanner() {
        // In the first case the expected x of 400 is the anchor's centre, 500, minus half the
        // popup width, 100. In the second case the anchor sits at the left edge and x is 0. The
        // 112 in the comments below is topInsetPx 100 plus marginPx 12.
        val provider = HomeEditToolbarPopupProvider(marginPx = 12, topInsetPx = 100)
        val window = IntSize(1000, 1000)
        val popup = IntSize(200, 150)
        // Room above: 300 - 12 - 150 = 138 >= 112.
        assertEquals(IntOffset(400, 138), provider.calculatePosition(IntRect(450, 300, 550, 400), window, LayoutDirection.Ltr, popup))
        // Above would end at 38, under the banner: it goes below the anchor.
        assertEquals(IntOffset(0, 212), provider.calculatePosition(IntRect(0, 200, 100, 200), window, LayoutDirection.Ltr, popup))
    }

    /**
     * Same depth-first collection of unmerged semantics nodes from every Compose root in the view
     * tree.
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
