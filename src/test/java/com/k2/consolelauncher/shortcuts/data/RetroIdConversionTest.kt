/*
 * Plants a game row in retro_cache by raw SQL, under a legacy id made of "retro_" plus the hash
 * code of its URI. It then runs the graph's RetroIdConversion with a progress callback. Afterwards
 * it reads the retroIdDao to confirm the alias row, the cache row under the new id and the
 * retro_ids_v2 meta value. Raw SQL lets the row keep the legacy id form without going through the
 * app's write path.
 */
package com.k2.consolelauncher.shortcuts.data

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.toRetroId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J23, library upgrade at start: the graph's [RetroIdConversion] moves a game stored under its
 * legacy hashed id to the id derived from its main file, records the alias, reports progress and
 * stamps the "retro_ids_v2" marker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroIdConversionTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aLegacyRetroIdMovesToItsNewId() = runBlocking(Dispatchers.IO) {
        val koin = GlobalContext.get()
        val database = koin.get<ShortcutDatabase>()
        val uri = "content://roms/tree/nes/mario.nes"
        // String.hashCode is a signed Int, so the legacy id may contain a minus sign.
        val legacyId = "retro_${uri.hashCode()}"
        // The files column is encoded with the database's own converter, so the conversion can
        // read the main file back from it.
        val files = RoomConverters.encodeRetroGameFiles(listOf(RetroGameFile(Uri.parse(uri), "mario.nes", false)))
        // The ? placeholders are bound from the array in order: the legacy id, then the encoded
        // files.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO retro_cache (id, platform_id, name, files, combine_game_files, cache_version) VALUES (?, 'nes', 'Mario', ?, 0, 1)",
            arrayOf(legacyId, files),
        )

        val progress = ArrayList<Pair<Int, Int>>()
        // Each progress callback is recorded as a (done, total) pair.
        koin.get<RetroIdConversion>().convert { done, total -> progress += done to total }

        val newId = ShortcutId.of(uri.toRetroId())
        // One game to convert gives exactly one callback, reporting 1 of 1.
        assertEquals(listOf(1 to 1), progress)
        // single() fails unless there is exactly one alias row for the legacy id, and that row
        // must point to the new id.
        assertEquals(newId, database.retroIdDao().aliasRows(listOf(ShortcutId.of(legacyId))).single().newId)
        // The query asks only for the new id, so one returned row means the game's cache row now
        // lives there.
        assertEquals(listOf(newId), database.retroIdDao().cacheFilesRows(listOf(newId)).map { it.id })
        // A missing marker counts as 0, so any positive stored value passes.
        assertTrue((database.retroIdDao().getMetaLong("retro_ids_v2") ?: 0L) > 0L)
    }
}
