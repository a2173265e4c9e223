package com.k2.consolelauncher.updater

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.AvailableUpdate
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.slots.UpdatePromptHost
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J56, the update prompt: the home screen's [UpdatePromptHost] from the app's Koin graph offers the
 * release its controller reports once nothing holds it back, and "Skip this version" stores the tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class UpdatePromptHostTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun offersTheReportedReleaseOnceNotHeldBack() {
        val koin = GlobalContext.get()
        val controller = koin.get<UpdaterController>()
        // The last check is recent, so the host starts no check of its own.
        controller.prefs.lastCheckTime = controller.clock()
        controller.stateFlow.update { it.copy(available = AvailableUpdate("v9.0.0", "Notes for v9.0.0")) }
        val host = koin.get<UpdatePromptHost>()
        val heldBack = mutableStateOf(true)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) { host.render(heldBack.value) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Held back (a Welcome or other surface pending): nothing is offered.
        assertNull(ShadowDialog.getLatestDialog())

        heldBack.value = false
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = nodes(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(nodes.any { text(it) == "Version v9.0.0 is ready to install." })

        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any { c -> text(c) == "Skip this version" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("v9.0.0", controller.prefs.lastNotifiedVersion)
        assertNull(controller.availableDialog.value)
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()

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
