/*
 * Builds a folder in the app's cache that holds only holiday/Beach Day.png, outside the ES-DE
 * downloaded_media layout. The folder is handed to the graph's EsdeMediaImporter twice: once to
 * validate it, once to import it. Validation must return Invalid and the import must fail.
 * Afterwards the base folder's downloaded_media must hold no holiday folder.
 */
package com.k2.consolelauncher.shortcuts.data

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.data.FileManager
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J26, ES-DE media import: a picked folder without ES-DE's downloaded_media layout is refused and
 * nothing is copied (the app graph's EsdeMediaImporter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class EsdeMediaImporterTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aFolderWithoutTheEsdeLayoutIsRefused() = runBlocking(Dispatchers.IO) {
        val koin = GlobalContext.get()
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "pictures")
        File(picked, "holiday").mkdirs()
        // The three bytes only give the file some content. The test checks whether the file gets
        // copied, not what it holds.
        File(picked, "holiday/Beach Day.png").writeBytes(byteArrayOf(1, 2, 3))
        val importer = koin.get<EsdeMediaImporter>()

        assertTrue(importer.validateSelection(PlatformFile(picked)) is EsdeMediaSelectionValidation.Invalid)
        // runCatching turns the expected throw into a failure result. The empty trailing lambda
        // takes whatever callback importFrom passes.
        assertTrue(runCatching { importer.importFrom(PlatformFile(picked)) {} }.isFailure)
        // resolveInBase points at the import destination. A holiday folder there would mean files
        // were copied despite the refusal.
        assertFalse(File(koin.get<FileManager>().resolveInBase("downloaded_media").path, "holiday").exists())
    }
}
