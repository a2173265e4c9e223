package com.k2.consolelauncher.shortcuts.data

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.model.ImageType
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J26, ES-DE media import: a picked ES-DE downloaded_media folder is checked and its art is
 * copied into the launcher's own downloaded_media folder (the app graph's EsdeMediaImporter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class EsdeMediaImporterTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aPickedDownloadedMediaFolderIsCopiedIn() = runBlocking(Dispatchers.IO) {
        val koin = GlobalContext.get()
        val type = ImageType.entries.first { type -> type.extensions.any { it.equals("png", ignoreCase = true) } }
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "esde/downloaded_media")
        File(picked, "snes/${type.folderName}").mkdirs()
        File(picked, "snes/${type.folderName}/Mario.png").writeBytes(byteArrayOf(1, 2, 3))
        val importer = koin.get<EsdeMediaImporter>()

        assertTrue(importer.validateSelection(PlatformFile(picked)) is EsdeMediaSelectionValidation.Valid)
        assertEquals(1, importer.importFrom(PlatformFile(picked)) {})
        val copied = File(koin.get<FileManager>().resolveInBase("downloaded_media").path, "snes/${type.folderName}/Mario.png")
        assertTrue(copied.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }
}
