package com.k2.consolelauncher.settings.presentation

import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.settings.presentation.general.BackupSettingsViewModel
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * J28, the Storage page's backup rows: export writes an archive of the library database (a second
 * request while one runs is dropped), restore stages that archive and restarts, and the next start
 * puts the staged library in place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class BackupSettingsTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun exportedBackupIsRestoredAtTheNextStart() {
        val koin = GlobalContext.get()
        // The database snapshot goes to the cache folder; the host reports its free space as 0.
        ShadowStatFs.registerStats(app.cacheDir, 1_000_000, 1_000_000, 1_000_000)
        val database = koin.get<ShortcutDatabase>()
        runBlocking { database.retroIdDao().setCompletedAt(1L, "retro_ids_v2") }
        var restarts = 0
        val model = BackupSettingsViewModel(app, koin.get(), object : AppRestarter {
            override fun restart() { restarts++ }
        })
        val archive = File(app.cacheDir, "backup.zip")
        val second = File(app.cacheDir, "second.zip")

        model.onExportBackup(Uri.fromFile(archive), includeSettings = true, includeCache = false)
        model.onExportBackup(Uri.fromFile(second), includeSettings = true, includeCache = false)
        settle { !model.busy }
        ZipFile(archive).use { zip -> assertTrue(zip.entries().toList().any { it.name == "database/console_launcher.db" }) }
        runBlocking { database.retroIdDao().setCompletedAt(2L, "retro_ids_v2") }

        model.onRestoreBackup(Uri.fromFile(archive))
        settle { restarts > 0 }
        assertEquals(1, restarts)
        assertTrue(File(DatabaseBackupManager.extractedDir(app), "database/console_launcher.db").isFile)
        // The second export, asked for while the first ran, never started.
        assertFalse(second.exists())

        // The next start: the process ends (the library closes), the Application starts again.
        database.close()
        stopKoin()
        app.onCreate()
        val restored = GlobalContext.get().get<ShortcutDatabase>()
        assertEquals(1L, runBlocking { restored.retroIdDao().getMetaLong("retro_ids_v2") })
        assertFalse(DatabaseBackupManager.restoreDir(app).exists())
    }

    /** The model's work hops to IO and back to the main looper; run the looper until [done]. */
    private fun settle(done: () -> Boolean) {
        HomeStart.waitUntil("backup operation did not finish", step = { Thread.sleep(20) }) {
            shadowOf(Looper.getMainLooper()).idle()
            done()
        }
    }
}
