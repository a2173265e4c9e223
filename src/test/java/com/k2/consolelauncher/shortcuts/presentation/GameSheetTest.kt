/*
 * Composes GameSheetContent on its own in a plain ComponentActivity, under the app's theme and
 * feedback providers. The sheet gets three offers: a streaming device, a cloud download and a
 * local download. The test reads the sheet's texts and clicks by walking the unmerged semantics
 * tree. Clicks are recorded as origin-name and action pairs. The copy progress is a Compose state
 * the test changes afterwards to bring up the copy view.
 */
package com.k2.consolelauncher.shortcuts.presentation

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
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.DeviceKind
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.OfferQuality
import com.k2.consolelauncher.core.domain.games.OfferState
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.ui.theme.ProvideClLayout
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * J18, the game sheet a launch opens for a game offered by other sources: it lists the device that
 * can stream it, offers the download from the best source (a local copy before the cloud) and hands
 * the chosen offer on; while a copy runs, its progress and Cancel take the place of the sections.
 */
@RunWith(RobolectricTestRunner::class)
class GameSheetTest {
    /**
     * The Robolectric application, used as the context for FileKit and for Koin.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops the graph started inside the test, so the next test can start its own.
        stopKoin()
    }

    /**
     * Builds one online offer whose badge is a phone named name, with action as its only action,
     * enabled. The name goes into two of GameOffer's fields, and the click recorder below reads it
     * back through originName.
     */
    private fun offer(name: String, action: SourceAction, quality: OfferQuality, online: Boolean = true) = OfferState(
        offer = GameOffer("src", name, name, SourceBadge.Device(name, kind = DeviceKind.PHONE), "zelda", 4096, actions = setOf(action)),
        online = online,
        quality = quality,
        actions = listOf(ActionState(action, enabled = true)),
    )

    @Test
    fun theSheetOffersTheBestSourceAndShowsACopyInPlaceOfTheSections() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // Settings are loaded before the sheet composes.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val den = offer("Den PC", SourceAction.STREAM, OfferQuality.STREAM)
        val cloud = offer("Cloud copy", SourceAction.DOWNLOAD, OfferQuality.CLOUD)
        val phone = offer("Phone", SourceAction.DOWNLOAD, OfferQuality.LOCAL)
        // canPlay is false, so no plain Play text is expected. remoteName is Phone, the same name
        // as the local offer.
        val state = GameSheetState("Zelda", canPlay = false, remoteName = "Phone", offers = listOf(den, cloud, phone))
        // Held outside setContent, so writing to it later recomposes the sheet.
        val copy = mutableStateOf<CopyProgressState>(CopyProgressState.Idle)
        // Clicks in the order they happen, as origin name and action.
        val actions = ArrayList<Pair<String, SourceAction>>()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    // The layout tokens the sheet reads; the launcher's root does not provide them yet (see README).
                    ProvideClLayout {
                        // Only the second lambda, which receives an offer and an action, records
                        // anything. copy.value is read inside composition, so the sheet follows
                        // its changes.
                        GameSheetContent(state, {}, { o, a -> actions += o.originName to a }, {}, copy.value, {}, {})
                    }
                }
            }
        }
        // Draining the main looper lets the first composition finish before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        // Expected texts: the stream device under Play on, the Best download labelled From Phone,
        // and the Other sources heading. On failure the message prints every text that was found.
        assertTrue(texts.toString(), listOf("Zelda", "Play on", "Den PC", "Best", "From Phone", "Other sources").all { it in texts })
        // This is an exact element check: a node reading Play on does not match, so the check
        // fails only if some node's whole text is Play.
        assertFalse("Play" in texts)

        // Download must go to the Phone offer rather than the cloud one, so LOCAL quality has to
        // outrank CLOUD. Stream must go to Den PC.
        click(activity.window.decorView, "gameSheetDownload")
        click(activity.window.decorView, "gameSheetStream")
        assertEquals(listOf("Phone" to SourceAction.DOWNLOAD, "Den PC" to SourceAction.STREAM), actions)

        // A copy is now waiting on Phone, so the sheet should swap its sections for the progress
        // view.
        copy.value = CopyProgressState.Waiting("Phone", 0, 4096)
        shadowOf(Looper.getMainLooper()).idle()
        val copying = texts(activity.window.decorView)
        assertTrue(copying.toString(), "Waiting for Phone" in copying && "Cancel copy" in copying)
        // The stream row's device name disappears together with the sections.
        assertFalse("Den PC" in copying)
    }

    /**
     * One string per node that has text; a node's Text entries are joined with joinToString's
     * default comma separator.
     */
    private fun texts(root: View) = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(root: View, tag: String) {
        // The first node carrying the tag is clicked through its OnClick action, and the looper is
        // drained so the click's effects show up.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects semantics nodes depth first from every Compose root under view. A ViewRootForTest
     * adds its whole unmerged tree, and a ViewGroup's children are searched in turn, so nested
     * Compose views are found too.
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
