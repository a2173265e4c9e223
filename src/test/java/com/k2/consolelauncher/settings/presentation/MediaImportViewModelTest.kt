package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.settings.data.PlatformFileImportSource
import com.k2.consolelauncher.settings.presentation.media.MediaImportCallbacks
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J26, ES-DE media import from the Scraping page: the page's view model, as the app binds it,
 * copies a picked ES-DE downloaded_media folder into the launcher's own through its gateway; ES-DE names
 * its media after the ROMs, so the names hold spaces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class MediaImportViewModelTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aPickedEsdeFolderIsImported() {
        val koin = GlobalContext.get()
        val type = ImageType.entries.first { type -> type.extensions.any { it.equals("png", ignoreCase = true) } }
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "esde/downloaded_media")
        File(picked, "snes/${type.folderName}").mkdirs()
        File(picked, "snes/${type.folderName}/Super Metroid.png").writeBytes(byteArrayOf(1, 2, 3))
        var copied: Int? = null

        koin.get<MediaImportViewModel>().startImport(
            PlatformFileImportSource(PlatformFile(picked)),
            MediaImportCallbacks(onSuccess = { copied = it }, onError = { copied = -1 }, onInvalidFolder = { copied = -2 }),
        )
        HomeStart.holdsWithin(step = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }) { copied != null }

        assertEquals(1, copied)
        val target = File(koin.get<FileManager>().resolveInBase("downloaded_media").path, "snes/${type.folderName}/Super Metroid.png")
        assertTrue(target.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }
}
