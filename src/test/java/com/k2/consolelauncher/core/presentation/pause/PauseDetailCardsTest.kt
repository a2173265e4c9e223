/*
 * Renders a pause card with two rows under each ReleaseFeatures setting and compares the texts the
 * semantics trees expose. render composes the card in a fresh activity with LocalReleaseFeatures
 * provided, idles the main looper, and hands the decor view to texts, which walks views
 * recursively and walks each Compose root's unmerged semantics tree depth first. The row with a
 * null action is the only one whose presence depends on the features.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J14/J59: a pause card's rows. A row without an action is a coming-soon row: it is left out of
 * a release build and shown, with its coming-soon badge, where unreleased features are on.
 */
@RunWith(RobolectricTestRunner::class)
class PauseDetailCardsTest {

    @Test
    fun comingSoonRowsShowOnlyWithUnreleasedFeatures() {
        // Held as a composable lambda, so the same card can be rendered under both feature sets.
        val card = @Composable {
            PauseCard("pauseCard:controller", "Controller") {
                PauseRowItem("manage", "Manage controllers", ClIcons.toImageVector(ClIcon.Games), {})
                // The null action makes this the coming-soon row.
                PauseRowItem("remap", "Remap buttons", ClIcons.toImageVector(ClIcon.Tune), null)
            }
        }
        // With no features, only the title and the row with an action are listed.
        assertEquals(listOf("Controller", "Manage controllers"), render(ReleaseFeatures.NONE, card))
        val full = render(ReleaseFeatures.FULL, card)
        // assertEquals checks the exact list, so any further text node in the card, besides the
        // added remap row, would fail it.
        assertEquals(listOf("Controller", "Manage controllers", "Remap buttons"), full)
    }

    private fun render(features: ReleaseFeatures, content: @Composable () -> Unit): List<String> {
        // Each render builds a new activity, so the two runs share no composition.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                ProvideReducedMotion(false) {
                    CompositionLocalProvider(LocalReleaseFeatures provides features, content = content)
                }
            }
        }
        // Idling runs composition and layout before the texts are collected.
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    /**
     * Reads the unmerged tree, so each text node is listed separately rather than merged into its
     * parent.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        // Recursing into child views reaches the Compose root wherever it sits under the decor
        // view.
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
