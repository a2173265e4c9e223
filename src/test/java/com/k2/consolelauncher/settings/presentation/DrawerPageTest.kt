package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.BuiltInTileDefaults
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel
import com.k2.consolelauncher.settings.presentation.pages.DrawerPage
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J39, the Drawer page on the program's Koin modules: its tile rows show, a changed tile size is
 * stored and reported as the user's own, and clearing it restores the default.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin

    @Before
    fun setUp() = runBlocking {
        FileKit.manualFileKitCoreInitialization(app)
        koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        koin.get<SettingsRepository>().loadAll()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tileSizeIsStoredMarkedYoursAndCleared() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ConsoleLauncherTheme(false, false) { DrawerPage() } }
        shadowOf(Looper.getMainLooper()).idle()
        val rows = SettingsCatalog.Drawer.drawerTileRows
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), app.getString(rows.size.title) in shown)

        val settings = koin.get<SettingsRepository>()
        val model = koin.get<ArtworkViewModel>()
        val actions = ArtworkActions.of(model)
        actions.sizeChange(ArtScreen.Drawer, 0.9f)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.9f, settings.artworkFlow.value.artworkFor(ArtScreen.Drawer).style.size)
        waitFor { model.state.value.styles.getValue(ArtScreen.Drawer).size.provenance == Provenance.Yours }

        actions.clear(ArtScreen.Drawer, ThemedField.TileSize)
        waitFor { settings.artworkFlow.value.artworkFor(ArtScreen.Drawer).style.size != 0.9f }
        assertEquals(
            BuiltInTileDefaults.artworkFor(ArtScreen.Drawer).style.size,
            settings.artworkFlow.value.artworkFor(ArtScreen.Drawer).style.size,
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        HomeStart.waitUntil(step = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }, done = condition)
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
