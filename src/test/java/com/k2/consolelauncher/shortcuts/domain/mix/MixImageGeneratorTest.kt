package com.k2.consolelauncher.shortcuts.domain.mix

import android.graphics.Bitmap
import android.graphics.Color
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MixCanvasSize
import com.k2.consolelauncher.core.model.MixOptions
import com.k2.consolelauncher.shortcuts.data.mix.AndroidMixCanvasFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The Scraping page's mix images (J43, MixImagesViewModel -> MixImageGateway): the generator draws
 * a game's screenshot (letterboxed, so its black bars are trimmed) into the platform's mix folder,
 * records it in the folder's ledger and registers it; the same inputs again are fresh, other options
 * regenerate it, and a file in the folder that the ledger does not know is left alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MixImageGeneratorTest {

    @Test
    fun generatesOnceAndLeavesForeignFilesAlone() = runBlocking {
        val root = Files.createTempDirectory("mix").toFile()
        val shot = File(root, "shot.png")
        // A 400x300 screenshot with 30-pixel black bars above and below.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
            for (y in 30 until 270) for (x in 0 until 400) setPixel(x, y, Color.rgb(200, 60, 40))
            shot.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val folder = FileMixFolder(File(root, "nes/miximages"))
        val registered = mutableListOf<String>()
        val generator = MixImageGenerator(
            AndroidMixCanvasFactory(RuntimeEnvironment.getApplication().contentResolver),
            MixLedger(FolderLedgerStore { folder }),
            { folder },
            object : MixImageRegistry {
                override suspend fun register(item: MixItem, file: String) { registered += file }
            },
            Dispatchers.Unconfined,
        )
        fun item(imageId: String) = MixItem("retro:$imageId", "nes", imageId) { type ->
            if (type == ImageType.Screenshot) MixInput(shot.path, 1L) else null
        }
        val options = MixOptions(includeLogo = false, includeBox = false, includeDisc = false, size = MixCanvasSize.Small)

        assertEquals(MixOutcome.Generated, generator.generate(item("Zelda"), options))
        assertTrue(File(root, "nes/miximages/Zelda.webp").length() > 0)
        assertEquals(listOf("Zelda.webp"), registered)
        assertEquals(MixOutcome.SkippedFresh, generator.generate(item("Zelda"), options))
        assertEquals(MixOutcome.Regenerated, generator.generate(item("Zelda"), options.copy(size = MixCanvasSize.Medium)))

        File(root, "nes/miximages/Metroid.webp").writeText("the user's own")
        assertEquals(MixOutcome.SkippedExisting, generator.generate(item("Metroid"), options))
        assertEquals("the user's own", File(root, "nes/miximages/Metroid.webp").readText())
        assertEquals(listOf("Zelda.webp", "Zelda.webp"), registered)
    }
}
