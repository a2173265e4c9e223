package com.k2.consolelauncher.settings.presentation.customize

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J37, the Dock tab: its model from the app's graph lists the dock catalogue's packs before the
 * built-in ones, with preview icons from the pack's folder on the CDN (the built-in "Color tiles" its own drawables).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class DockThemeModelTest {

    private val cdn = ThemeCdn()

    @After
    fun stop() = cdn.server.stop(0)

    @Test
    fun dockModelListsTheCataloguePacks() {
        // Firebase Sessions' service needs a binder before the looper runs (see HomeStart).
        HomeStart.bindFirebaseSessions(RuntimeEnvironment.getApplication())
        val model = GlobalContext.get().get<DockThemeViewModel>()
        HomeStart.holdsWithin(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }) { model.state.value.packs.size >= 3 }
        val packs = model.state.value.packs
        assertEquals(listOf("Neon Night", "Default", "Color tiles"), packs.map { it.name })
        assertTrue(packs.first().themedIcons.values.all { it.toString().startsWith("${cdn.base}/dock/neon/") })
        // The built-in "Color tiles" pack previews its own tile for each button.
        val res = RuntimeEnvironment.getApplication().resources
        assertTrue(packs.last().themedIcons.all { (id, icon) -> res.getResourceEntryName(icon as Int) == "dock_tile_" + id.name.lowercase() })
    }
}
