package com.k2.consolelauncher.shortcuts.data.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment

/**
 * J28, library database backup and restore: [DatabaseBackupManager] mirrors the live Room
 * database into the backup file, the backup passes the restore check (the SQLite header and a
 * schema this build reads), and a database opened by [ShortcutDatabase.create] with that backup
 * as its restore seed, after the database file is gone, holds the backed-up rows.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseBackupManagerTest {

    @Test
    fun backupIsWrittenAndRestoredWhenTheDatabaseIsMissing() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The backup lives on app-specific external media storage, which is mounted here.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("external")
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val database = ShortcutDatabase.create(context, DatabaseStartupConfig())
        database.retroIdDao().setCompletedAt(1_700_000_000_000L, "retro_ids_v2")

        val manager = DatabaseBackupManager(context, database, scope, freeSpace = { Long.MAX_VALUE })
        manager.backupNow()

        val backup = checkNotNull(DatabaseBackupManager.backupFile(context, "console_launcher.db"))
        assertTrue(backup.isFile)
        val header = backup.inputStream().use { input -> ByteArray(16).also { input.read(it) } }
        assertEquals("SQLite format 3\u0000", header.decodeToString())
        assertTrue(DatabaseBackupManager.isValidBackup(backup))
        assertEquals(6, DatabaseBackupManager.readSchemaVersion(backup))

        // The database file goes missing; the next start opens it from the backup.
        database.close()
        scope.cancel()
        assertTrue(context.deleteDatabase("console_launcher.db"))
        assertFalse(context.getDatabasePath("console_launcher.db").exists())

        val restored = ShortcutDatabase.create(context, DatabaseStartupConfig(restoreSeedFile = backup, restoredFromBackup = true))
        assertEquals(1_700_000_000_000L, restored.retroIdDao().getMetaLong("retro_ids_v2"))
        restored.close()
    }

    @Test
    fun aFileWithoutTheSqliteHeaderIsNotRestored() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.filesDir.resolve("console_launcher.db.1")
        file.writeText("not a database, just text that is long enough")
        assertFalse(DatabaseBackupManager.isValidBackup(file))
    }
}
