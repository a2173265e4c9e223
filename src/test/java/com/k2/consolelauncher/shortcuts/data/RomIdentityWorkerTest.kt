/*
 * Writes two 4096-byte ROM files and stores them as SNES games. It then starts the app through
 * HomeStart.start and checks that the unique work "rom-identity-scan" is queued with charging and
 * idle constraints. Next the test plays the system's part: it builds WorkManager's
 * SystemJobService, calls onStartJob with the work's id and waits for the job to finish. Finally
 * it compares each cached MD5 with one computed here from the file bytes. The games must be stored
 * before the scan runs, and the work id is only known after start has queued the work.
 */
package com.k2.consolelauncher.shortcuts.data

import android.app.job.JobParameters
import android.net.Uri
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J27: the start (MainActivity) enqueues the daily ROM identity scan, for a charging, idle device; run as the
 * system runs it (WorkManager's job service), the worker hashes the ROMs of the library's game folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RomIdentityWorkerTest {
    @Test
    fun theStartEnqueuesTheScanAndItsRunHashesTheFolderROMs() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val folder = File(app.filesDir, "roms/snes").apply { mkdirs() }
        // Each byte is (index + name length) as a byte, so Zelda (5) starts 5, 6, … and Metroid
        // (7) starts 7, 8, …, and the two files hash differently. toByte keeps the low 8 bits once
        // the sum passes 127.
        val roms = listOf("Zelda", "Metroid").associateWith { name -> File(folder, "$name.sfc").apply { writeBytes(ByteArray(4096) { (it + name.length).toByte() }) } }
        koin.get<ShortcutDatabase>().shortcutDao().replaceRetroByPlatform("platform_snes", roms.map { (name, rom) ->
            RetroEntity(id = "retro_$name", platformId = "platform_snes", name = name, files = listOf(RetroGameFile(Uri.fromFile(rom), rom.name, false))).toRuntimeShortcutEntityTable()!!
        })

        HomeStart.start()

        // single() fails unless exactly one work is queued under that unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("rom-identity-scan").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // Both constraints must be set; either one alone fails the check.
        assertTrue(work.constraints.requiresCharging() && work.constraints.requiresDeviceIdle())

        // Once the device charges and idles, the system starts WorkManager's job service with the job it scheduled,
        // which names the work.
        val service = Robolectric.buildService(SystemJobService::class.java).create().get()
        // The work's UUID is passed as its string form.
        val extras = PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", work.id.toString()) }
        // onStartJob is called directly, as the system would call it.
        service.onStartJob(JobParameters(null, null, 1, extras, null, null, 0, false, false, false, null, null, null))
        // The job finishes later than onStartJob returns, so the test polls the shadow's finished
        // flag for up to 60 seconds.
        HomeStart.waitUntil("the scan's job finished", seconds = 60) { shadowOf(service).isJobFinished }

        // A reschedule request would mean the worker stopped early to be retried rather than
        // completing.
        assertFalse("the scan finished, not stopped to retry", shadowOf(service).isRescheduleNeeded)
        for ((name, rom) in roms) {
            // "%02x" prints negative bytes as their unsigned value, so each byte gives two
            // lower-case hex digits and the whole MD5 gives 32 characters.
            val md5 = MessageDigest.getInstance("MD5").digest(rom.readBytes()).joinToString("") { "%02x".format(it) }
            // A null from cachedHashes, meaning no hash was stored, also fails the comparison.
            assertEquals(md5, koin.get<RomHashComputer>().cachedHashes("retro_$name")?.md5)
        }
    }
}
