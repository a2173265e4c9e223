package com.k2.consolelauncher.shortcuts.data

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J26, ES-DE media import: a picked ES-DE downloaded_media folder is checked and its art is
 * copied into the launcher's own downloaded_media folder.
 */
@RunWith(RobolectricTestRunner::class)
class EsdeMediaImporterTest {

    @Test
    fun aPickedDownloadedMediaFolderIsCopiedIn() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val graph = ShortcutTestGraph(context)
        val type = ImageType.entries.first { type -> type.extensions.any { it.equals("png", ignoreCase = true) } }
        val picked = File(context.cacheDir, "esde/downloaded_media")
        File(picked, "snes/${type.folderName}").mkdirs()
        File(picked, "snes/${type.folderName}/Mario.png").writeBytes(byteArrayOf(1, 2, 3))
        val importer = EsdeMediaImporter(graph.files, graph.customImages, graph.images)

        assertTrue(importer.validateSelection(PlatformFile(picked)) is EsdeMediaSelectionValidation.Valid)
        assertEquals(1, importer.importFrom(PlatformFile(picked)) {})
        val copied = File(graph.files.resolveInBase("downloaded_media").path, "snes/${type.folderName}/Mario.png")
        assertTrue(copied.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        graph.close()
    }
}
