package com.k2.consolelauncher.settings.presentation

import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.settings.presentation.general.BackupSettingsViewModel
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * J28, the Storage page's backup rows: export writes an archive of the library database (a second
 * request while one runs is dropped), and restore stages that archive's database, then restarts.
 */
@RunWith(RobolectricTestRunner::class)
class BackupSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun exportedBackupIsStagedByRestore() {
        FileKit.manualFileKitCoreInitialization(app)
        // The database snapshot goes to the cache folder; the host reports its free space as 0.
        ShadowStatFs.registerStats(app.cacheDir, 1_000_000, 1_000_000, 1_000_000)
        val koin = startKoin { androidContext(app); modules(appModule(null, false)) }.koin
        runBlocking { koin.get<ShortcutDatabase>().retroIdDao().setCompletedAt(1L, "retro_ids_v2") }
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

        model.onRestoreBackup(Uri.fromFile(archive))
        settle { restarts > 0 }
        assertEquals(1, restarts)
        val staged = File(DatabaseBackupManager.extractedDir(app), "database/console_launcher.db")
        assertTrue(DatabaseBackupManager.isValidBackup(staged))
        // The second export, asked for while the first ran, never started.
        assertFalse(second.exists())
    }

    /** The model's work hops to IO and back to the main looper; run the looper until [done]. */
    private fun settle(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("backup operation did not finish")
    }
}
