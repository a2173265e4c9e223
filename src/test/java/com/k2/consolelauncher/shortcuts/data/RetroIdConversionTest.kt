package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.toRetroId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J23, library upgrade at start: [RetroIdConversion] moves a game stored under its legacy hashed
 * id to the id derived from its main file, records the alias, reports progress and stamps the
 * "retro_ids_v2" marker.
 */
@RunWith(RobolectricTestRunner::class)
class RetroIdConversionTest {

    @Test
    fun aLegacyRetroIdMovesToItsNewId() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val database = ShortcutDatabase.create(context, DatabaseStartupConfig())
        val uri = "content://roms/tree/nes/mario.nes"
        val legacyId = "retro_${uri.hashCode()}"
        val files = RoomConverters.encodeRetroGameFiles(listOf(RetroGameFile(Uri.parse(uri), "mario.nes", false)))
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO retro_cache (id, platform_id, name, files, combine_game_files, cache_version) VALUES (?, 'nes', 'Mario', ?, 0, 1)",
            arrayOf(legacyId, files),
        )
        val backups = DatabaseBackupManager(context, database, CoroutineScope(Dispatchers.IO))
        val rekeyer = RetroIdRekeyer(database, RetroEntityCacheStore(database.shortcutDao(), backups), { Long.MAX_VALUE })
        val progress = ArrayList<Pair<Int, Int>>()

        RetroIdConversion(rekeyer, database.retroIdDao(), {}, {}, { 42L }, 3000).convert { done, total -> progress += done to total }

        val newId = ShortcutId.of(uri.toRetroId())
        assertEquals(listOf(1 to 1), progress)
        assertEquals(newId, database.retroIdDao().aliasRows(listOf(ShortcutId.of(legacyId))).single().newId)
        assertEquals(listOf(newId), database.retroIdDao().cacheFilesRows(listOf(newId)).map { it.id })
        assertEquals(42L, database.retroIdDao().getMetaLong("retro_ids_v2"))
        database.close()
    }
}
