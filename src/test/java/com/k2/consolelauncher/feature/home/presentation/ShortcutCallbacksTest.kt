/*
 * Builds three sets of tile callbacks inside the Compose content of a Robolectric activity, with
 * Koin started on appModule. A plain tile's click opens a Launch dialog. A tile in selection mode
 * only reports itself as selected. A tile with a pending request hands the click to that request,
 * and a long click asks for Options. The callbacks are captured in lateinit vars during
 * composition and are invoked only after the main looper has been idled. tearDown stops Koin
 * because startKoin cannot start a second global context while one is running.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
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
import unnamed.SlotPair

/**
 * J04, a home tile's callbacks: a click opens the launch dialog, but in selection mode it only
 * selects, and a suspended tile's pending request takes the click; a long click asks for options.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutCallbacksTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun clickRoutesBySelectionAndPendingRequest() {
        // FileKit is initialised by hand with the application before Koin builds appModule's
        // definitions.
        FileKit.manualFileKitCoreInitialization(app)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        // loadAll runs blocking, so settings are already loaded before any composable is built.
        runBlocking { koin.get<SettingsRepository>().loadAll() }
        val dialogs = ArrayList<ShortcutDialogState>()
        val selected = ArrayList<ShortcutEntity>()
        val resumed = ArrayList<Any?>()
        // Its first lambda appends whatever it is called with to resumed. The test expects a
        // single null entry after the suspended tile's click, which shows that the click reached
        // this request.
        val pending = SlotPair({ source: Any? -> resumed += source }, {})
        // These are lateinit because they are only assigned inside setContent's lambda, and
        // reading one before composition has run would throw.
        lateinit var plain: ShortcutCallbacks
        lateinit var selecting: ShortcutCallbacks
        lateinit var suspended: ShortcutCallbacks

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The three calls are made under an AppNavigator at SharedScreen.Main, supplied
            // through LocalAppNavigator.
            CompositionLocalProvider(LocalAppNavigator provides AppNavigator(SharedScreen.Main)) {
                // The fourth argument is true only for the selecting tile, and only that tile gets
                // a selection callback. Every tile's dialog lambda appends the requested dialog
                // state to dialogs.
                plain = buildShortcutCallbacks(tile("a"), null, true, false, null, {}, { dialogs += it }, {}, pendingRequest = null)
                selecting = buildShortcutCallbacks(tile("b"), null, true, true, null, {}, { dialogs += it }, {}, { selected += it }, null)
                suspended = buildShortcutCallbacks(tile("c"), null, true, false, null, {}, { dialogs += it }, {}, pendingRequest = pending)
            }
        }
        // Idling runs the pending main-thread work, so composition completes and the three
        // lateinit vars are set.
        shadowOf(Looper.getMainLooper()).idle()

        plain.interactionCallbacks.onClick("a")
        selecting.interactionCallbacks.onClick("b")
        suspended.interactionCallbacks.onClick("c")
        plain.interactionCallbacks.onLongClick("a")
        // A second idle lets any work posted by the clicks run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("b"), selected.map { it.id })
        assertEquals(listOf<Any?>(null), resumed)
        // Two dialogs are expected, both from tile "a": the Launch from its click and the Options
        // from its long click. The selecting and suspended tiles open none.
        assertEquals(2, dialogs.size)
        assertEquals("a", (dialogs.single { it is ShortcutDialogState.Launch } as ShortcutDialogState.Launch).shortcutId)
        assertEquals(ShortcutDialogState.Options("a"), dialogs.single { it is ShortcutDialogState.Options })
    }

    /**
     * A minimal tile whose id, title and normalised title all equal id, backed by an AppEntity on
     * package "pkg.<id>", so the tiles differ only by id.
     */
    private fun tile(id: String) = ShortcutViewState(
        id = id,
        entity = AppEntity(id, "pkg.$id"),
        title = id,
        normalizedTitle = id,
        imageState = ShortcutImageState.AddButton,
        badgeState = null,
        viewType = ShortcutViewType.Tile,
        metadata = ShortcutDisplayMetadata(0L, false, ""),
    )
}
