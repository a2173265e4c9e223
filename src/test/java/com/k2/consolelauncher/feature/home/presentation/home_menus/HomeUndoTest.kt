/*
 * Runs remove and undo against the real HomeShortcutsRepository from Koin. The home order is a, b,
 * c, tile b spans 2 by 1, and b starts selected for the controller. The composition builds the
 * removal with rememberHomeRemoval and shows HomeUndoSnackbar, whose undo callback restores
 * through restoreRemovedTile. After removeTile the test checks the repository and the selection,
 * then clicks Undo through its semantics action and checks the order, span and selection again.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.di.appModule
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J05, remove and undo on Home: a tile removed in edit mode leaves Home with its span, the undo
 * snackbar shows, and Undo puts it back at its place with its span and selects it again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeUndoTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Stops the Koin context the test starts so that another test can start one.
        stopKoin()
    }

    @Test
    fun undoPutsTheRemovedTileBack() {
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        // Real repository: the assertions read back its stored order and spans after the removal
        // and the undo.
        val repository = koin.get<HomeShortcutsRepository>()
        val ids = listOf("a", "b", "c").map(ShortcutId::of)
        repository.setOrder(ids)
        // A 2 by 1 span on b, which the undo must bring back along with b's place.
        repository.setShortcutSpan("b", GridSpan(2, 1))
        val state = HomeEditState()
        state.select(ShortcutId.of("b"), EditInput.Controller)
        // Assigned only during composition, so it can be read only after the first looper idle;
        // reading it earlier throws.
        lateinit var removal: HomeRemoval

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(*feedbackProviders()) {
                ConsoleLauncherTheme(false, false) {
                    removal = rememberHomeRemoval(repository, null)
                    HomeUndoSnackbar(removal, { restoreRemovedTile(removal, state) }, Modifier)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Removing b, the middle tile, moves the selection to the neighbour after it, c.
        removeTile(removal, state, "b", "b", ids)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "c"), repository.getHomeShortcuts().map { it.value })
        assertEquals(EditPhase.Selected(ShortcutId.of("c")), state.currentPhase)

        // The Undo button is found by its text; Text is a list, so it is joined before being
        // compared with the label.
        val undo = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Undo" }
        undo.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ids, repository.getHomeShortcuts())
        // The span is read from the current value of the settings flow, after the looper has run.
        assertEquals(GridSpan(2, 1), repository.settings.homeFlow.value.homeTileSpans[ShortcutId.of("b")])
        assertEquals(EditPhase.Selected(ShortcutId.of("b")), state.currentPhase)
    }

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
