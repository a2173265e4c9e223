package com.k2.consolelauncher.feature.widgets

import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.MainActivity
import com.k2.consolelauncher.feature.widgets.domain.BeenAWhileState
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.ui.BeenAWhileWidgetReceiver
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J17: "Been a while" lists the library's games last played more than two weeks ago, with their
 * age in days; a game played days ago stays off. The widget, updated through its receiver, shows them,
 * and a game's tap opens its menu to play it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class BeenAWhileWidgetTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aLongUnplayedGameIsListedWithItsAge() = runBlocking {
        val koin = GlobalContext.get()
        val now = System.currentTimeMillis()
        val games = mapOf("retro_Metroid" to 200L, "retro_Kirby" to 3L)
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform(
            "platform_snes",
            games.keys.map { id -> RetroEntity(id = id, platformId = "platform_snes", name = id.removePrefix("retro_"), files = listOf(RetroGameFile(Uri.parse("file:///roms/$id.sfc"), "$id.sfc", false))).toRuntimeShortcutEntityTable()!! },
        )
        for ((id, days) in games) {
            koin.get<ShortcutIndexRepository>().metadataStore.saveMetadata(id) { RetroMetadata(CommonMetadata(lastPlayed = now - TimeUnit.DAYS.toMillis(days))) }
        }

        val state = koin.get<WidgetDataSource>().getBeenAWhile(limit = 3) as BeenAWhileState.Games

        assertEquals(listOf("Metroid" to 200), state.games.map { it.game.title to it.daysAgo })

        // Updated through its receiver, the widget shows that game; its tap opens the game's menu to play it.
        val widget = PlacedWidget(BeenAWhileWidgetReceiver::class.java)
        assertEquals(listOf("Metroid"), widget.textsOnceShown("Metroid"))
        val tap = widget.tap("Metroid")
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("game" to "retro_Metroid", tap.getStringExtra("widgetTarget") to tap.getStringExtra("widgetShortcut"))
    }
}
