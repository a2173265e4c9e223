/*
 * The test takes the resolver and the image service from the graph and resolves the same
 * ShortcutData twice, once before and once after the service stores a custom banner. The data
 * object never changes between the two calls, so the second result can only come from what the
 * service stored.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Which image a tile shows, as shortcutsModule wires the resolver: an app's banner tile shows the
 * placeholder until a custom banner is set, then that banner, cropped to the tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class ResolveImageStateUseCaseTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun aCustomBannerReplacesThePlaceholderOnAnAppsBannerTile() = runBlocking {
        val koin = GlobalContext.get()
        val resolver = koin.get<ResolveImageStateUseCase>()
        val images = koin.get<ShortcutImageService>()
        val app = AppEntity("com.example.game", "com.example.game")
        // The metadata is an empty AppMetadata, so nothing in it points at an image.
        val data = ShortcutData(app, AppMetadata(), ShortcutRuntimeInfo("Example Game"))

        // The cast fails the test with a ClassCastException if the state is not Ready.
        val before = resolver.resolve(data, ShortcutViewType.Banner, null) as ShortcutImageState.Ready
        assertEquals(R.drawable.ph_question, before.imageModel.data)

        // The file holds three arbitrary bytes, not a decodable image, and setImage is called with
        // convertImage = false.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "banner.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(images.setImage(app, PlatformFile(picture), ImageType.Banner, convertImage = false))
        val after = resolver.resolve(data, ShortcutViewType.Banner, null) as ShortcutImageState.Ready
        // The two files are compared by path, so the banner must be the file the service stored,
        // not the cache file it was given.
        assertEquals(images.getCustomImageFile(app, ImageType.Banner)!!.path, (after.imageModel.data as PlatformFile).path)
        assertEquals(ImageType.Banner, after.imageType)
        assertTrue(after.requiresCrop)
    }
}
