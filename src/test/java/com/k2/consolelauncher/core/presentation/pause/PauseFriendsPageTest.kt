/*
 * Composes FriendsPage from a loaded list of two friends and checks the texts on screen with and
 * without a provider filter. render turns the data into PauseFriendsState, composes the page with
 * empty actions and activity state, idles the main looper and collects texts in tree order, so
 * indexOf comparisons check the on-screen order. The last assertion calls FriendsListUi.view
 * directly to check the order of providers.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.PauseFriendsData
import com.k2.consolelauncher.ui.theme.ProvideReducedMotion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J14: the pause menu's Friends page. The friends show under their presence headings, with a
 * filter chip per provider; the Steam filter leaves only the Steam friends. The activity card
 * beside it says when there is no activity.
 */
@RunWith(RobolectricTestRunner::class)
class PauseFriendsPageTest {

    /**
     * Online with an activity text and the "steam" badge, so she should appear under Online and
     * survive the "steam" filter.
     */
    private val ann = PauseFriend("ann", "Ann", null, online = true, activity = "Playing Tetris", badge = "steam")
    /**
     * Offline with no activity and the "ra" badge, so he should appear under Offline and be
     * dropped by the "steam" filter.
     */
    private val bob = PauseFriend("bob", "Bob", null, online = false, activity = null, badge = "ra")

    @Test
    fun friendsByPresenceAndProviderFilter() {
        // The default FriendsListUi applies no filter.
        val all = render(FriendsListUi())
        assertTrue(all.toString(), all.containsAll(listOf("All", "Steam", "RetroAchievements", "Online", "Ann", "Playing Tetris", "Offline", "Bob")))
        // The heading Online comes before Ann, who comes before Offline.
        assertTrue(all.indexOf("Online") < all.indexOf("Ann") && all.indexOf("Ann") < all.indexOf("Offline"))
        // An empty PauseActivityState gives the activity card's no-activity text.
        assertTrue("No recent activity" in all)

        val steam = render(FriendsListUi(filter = FriendsFilter.Provider("steam")))
        assertTrue("Ann" in steam)
        assertFalse("Bob" in steam)
        // Bob's "ra" comes first in the input, yet "steam" is listed first, so providers do not
        // follow the input order.
        assertEquals(listOf("steam", "ra"), FriendsListUi().view(listOf(bob, ann)).providers)
    }

    private fun render(ui: FriendsListUi): List<String> {
        // Bob precedes Ann in the data, so Ann being shown first comes from grouping by presence.
        val state = PauseFriendsState.from(PauseFriendsData.Loaded(listOf(bob, ann)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                ProvideReducedMotion(false) {
                    FriendsPage(state, PauseFriendsActions(), ui, PauseActivityState(), compactShortcutLabels = false)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    /**
     * Collects texts the same way as the other page tests: unmerged semantics nodes depth first,
     * views recursively.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
