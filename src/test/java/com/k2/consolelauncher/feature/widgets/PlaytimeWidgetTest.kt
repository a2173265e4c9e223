package com.k2.consolelauncher.feature.widgets

import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.feature.widgets.domain.PlaytimeState
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetReceiver
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J15: a game launch recorded through the app's play-time tracker shows in the Playtime widget's
 * week (today's bar, the top game, approximate); the widget, updated through its receiver, shows the
 * week's duration and the top game, and its tap opens the launcher's Info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class PlaytimeWidgetTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aRecordedLaunchShowsInTheWidgetsWeek() = runBlocking {
        val koin = GlobalContext.get()
        val zelda = RetroEntity(id = "retro_zelda", platformId = "platform_snes", name = "Zelda", files = listOf(RetroGameFile(Uri.parse("file:///roms/zelda.sfc"), "zelda.sfc", false)))
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", listOf(zelda.toRuntimeShortcutEntityTable()!!))
        val tracker = koin.get<PlayTimeTracker>()
        val now = System.currentTimeMillis()
        tracker.addPlayTime(now - 5_400_000L, "retro_zelda")
        tracker.reconcileExternal(now)

        val state = koin.get<WidgetDataSource>().playtimeState() as PlaytimeState.Week

        assertEquals(5_400_000L, state.totalMillis)
        assertEquals(7, state.bars.size)
        assertTrue(state.bars.last().today)
        assertEquals("Zelda", state.top?.title)
        assertTrue(state.approximate)

        // Updated through its receiver, the widget shows the week, the note and the top game; a tap opens Info.
        val widget = PlacedWidget(PlaytimeWidgetReceiver::class.java)
        val app = RuntimeEnvironment.getApplication()
        val texts = widget.textsOnceShown("Zelda")
        assertEquals(listOf(app.getString(R.string.widget_playtime_title), "1 h 30 min", app.getString(R.string.widget_playtime_approximate), "Zelda"), texts)
        val tap = widget.tap("1 h 30 min")
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("playtime", tap.getStringExtra("widgetTarget"))
    }
}
