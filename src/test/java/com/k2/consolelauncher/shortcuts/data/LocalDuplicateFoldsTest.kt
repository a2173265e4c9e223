/*
 * Stores three PS2 games in the Room shortcut table and gives them header title ids through
 * MetadataHeaderIdStore. It then asks the graph's LocalDuplicateFolds which of the platform's
 * games fold into another. Two of the title ids differ only in letter case, so the expected map
 * shows that the comparison ignores case and that retro_Ico_copy folds into retro_Ico. The third
 * game has no entry.
 */
package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.ids.HeaderIds
import com.k2.consolelauncher.shortcuts.domain.ids.StoredHeaderIds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J09 platform browse, duplicate folding: the app's graph binds the Room-backed folds, and two copies of a
 * platform's game with the same title id fold into the first; a game with another title id stays apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LocalDuplicateFoldsTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun copiesWithTheSameTitleIdFoldIntoTheFirst() = runBlocking {
        val koin = GlobalContext.get()
        // Each game gets one .iso file named after its id, and its name is its id.
        val games = listOf("retro_Ico", "retro_Ico_copy", "retro_Rez").map { id ->
            RetroEntity(id = id, platformId = "platform_ps2", name = id, files = listOf(RetroGameFile(Uri.parse("file:///roms/$id.iso"), "$id.iso", false)))
        }
        // The rows are written for the whole platform_ps2 platform; the !! fails the test if a
        // game gives no table row.
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_ps2", games.map { it.toRuntimeShortcutEntityTable()!! })
        // The store is built here over a dependency from the graph; the saves below are what the
        // folds must read.
        val ids = MetadataHeaderIdStore(koin.get())
        ids.saveHeaderIds("retro_Ico", StoredHeaderIds(1, 1, HeaderIds(titleId = "SCUS-97113")))
        // "scus-97113" equals "SCUS-97113" once case is ignored, so this copy folds into
        // retro_Ico.
        ids.saveHeaderIds("retro_Ico_copy", StoredHeaderIds(1, 1, HeaderIds(titleId = "scus-97113")))
        // SLUS-20323 matches neither of the others, so retro_Rez has no entry in the map.
        ids.saveHeaderIds("retro_Rez", StoredHeaderIds(1, 1, HeaderIds(titleId = "SLUS-20323")))

        // The map runs from the folded copy to the game it folds into.
        assertEquals(
            mapOf(ShortcutId.of("retro_Ico_copy") to ShortcutId.of("retro_Ico")),
            koin.get<LocalDuplicateFolds>().foldedInto("platform_ps2"),
        )
    }
}
