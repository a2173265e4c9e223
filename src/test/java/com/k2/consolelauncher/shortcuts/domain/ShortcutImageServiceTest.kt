/*
 * Runs a custom-art round trip through the ShortcutImageService held in the global Koin graph of
 * ConsoleLauncherApplication. A three-byte file is set as an app's Hero image, then read back by
 * file name and by content, and confirmed through hasCustomImage. The role is then cleared with a
 * null file, after which both the lookup and the stored file must be gone. bindFirebaseSessions
 * runs before each test.
 */
package com.k2.consolelauncher.shortcuts.domain

import org.junit.Before
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.ConsoleLauncherApplication
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import com.k2.consolelauncher.core.model.ImageType
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J20, artwork editor: a chosen picture becomes the game's custom art for that role, stored under
 * downloaded_media and found again by the graph's image service; clearing the role removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ShortcutImageServiceTest {

    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /**
     * A getter, so the Robolectric application is read again on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * No startKoin here: the graph is taken from the running global context on every call.
     */
    private fun service() = GlobalContext.get().get<ShortcutImageService>()

    @Test
    fun aChosenPictureBecomesTheGamesCustomArtUntilItIsCleared() = runBlocking {
        val service = service()
        val game = AppEntity("com.example.game", "com.example.game")
        val picture = File(context.cacheDir, "hero.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // With convertImage false, the stored bytes are expected to match the input exactly, and
        // the byte check below relies on that.
        assertTrue(service.setImage(game, PlatformFile(picture), ImageType.Hero, convertImage = false))
        val stored = File(service.getCustomImageFile(game, ImageType.Hero)!!.path)
        // The stored file is named after the app's package plus .png, here com.example.game.png.
        assertEquals("com.example.game.png", stored.name)
        assertTrue(stored.readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertTrue(service.hasCustomImage(service.getImageTarget(game)!!, ImageType.Hero))

        // A null file clears the Hero role, and setImage still reports true.
        assertTrue(service.setImage(game, null, ImageType.Hero))
        assertNull(service.getCustomImageFile(game, ImageType.Hero))
        // Clearing deletes the file from disk, not only the lookup.
        assertFalse(stored.exists())
    }
}
