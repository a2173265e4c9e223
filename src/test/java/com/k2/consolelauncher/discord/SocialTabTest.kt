package com.k2.consolelauncher.discord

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
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.presentation.slots.SocialPanel
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.discord.presentation.SocialTab
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J64: the pause screen's social slot. The graph binds the Discord SocialPanel; for a Discord
 * identity it gives the SocialTab, which shows the friends and, with no conversation open, asks
 * to pick one. (The Discord Social SDK is a stand-in: a signed-in client with no friends.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SocialTabTest {

    @Test
    fun socialSlotGivesTheDiscordTab() {
        val koin = GlobalContext.get()
        koin.get<DiscordManager>().client.initialize()
        val tab = koin.get<SocialPanel>().tabFor(IdentityRef("discord", "2")) as SocialTab
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { tab.Content() } }
        val deadline = System.currentTimeMillis() + 30_000
        var shown = emptyList<String>()
        while (System.currentTimeMillis() < deadline && "Pick a friend to chat with" !in shown) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
        }
        assertTrue(shown.toString(), "Pick a friend to chat with" in shown && "No messages yet" in shown)
    }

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
