/*
 * Runs against the real application's Koin graph. Each test installs a one-file pack through
 * ActivePackRepository from an in-memory PackSource, activates it, and then queries PackAssets or
 * PackGameArt from the same graph. The manifest carries the file's SHA-256, so the install sees
 * bytes that match their checksum. stopKoin clears the global context after each test.
 */
package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.domain.InstallResult
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.domain.PackGameArt
import com.k2.consolelauncher.core.domain.PackSource
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.ArtEntrySpec
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.PackFile
import com.k2.consolelauncher.core.model.PackKind
import com.k2.consolelauncher.core.model.PackManifest
import com.k2.consolelauncher.core.model.PackRef
import com.k2.consolelauncher.core.model.ThemeTokens
import java.io.OutputStream
import java.security.MessageDigest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J36/J37: the app's pack assets serve the active theme pack's files from disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FilePackAssetsTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    /**
     * Read on each access rather than captured, so it always reflects the current global context.
     * GlobalContext.get() throws if no Koin context has been started.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    /** Installs and activates pack [id] holding one file, [path] (its text [text]), with [tokens]. */
    private fun activatePack(path: String, tokens: ThemeTokens? = null, id: String = "neon", text: String = "art") {
        val bytes = text.toByteArray()
        // Lowercase hex with two digits per byte, so a byte of 0x0a becomes "0a". This is the form
        // the manifest carries as the file's checksum.
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val manifest = PackManifest(id = id, version = "1.0.0", files = listOf(PackFile(path, sha)), tokens = tokens)
        val source = object : PackSource {
            // The source's id is the manifest JSON itself. write ignores the path it is given and
            // writes the same bytes for any file, which is enough because the manifest lists only
            // one.
            override val id = manifest.toJson()
            override fun write(path: String, out: OutputStream) = out.write(bytes)
        }
        val packs = koin.get<ActivePackRepository>()
        runBlocking {
            // Both calls block the test thread, so a result other than Installed, or a false
            // activation, fails the test here rather than in a later lookup.
            assertTrue(packs.importPack(id, "1.0.0", source) is InstallResult.Installed)
            assertTrue(packs.activatePack(ActivePackRef(id, "1.0.0")))
        }
    }

    @Test
    fun activePackImageIsFoundAndAMissingOneIsNot() {
        activatePack("images/pause.png")
        val assets = koin.get<PackAssets>()
        // The test expects the name "pause.png" to find the file stored at "images/pause.png", and
        // a name absent from the pack to give null.
        assertEquals("art", assets.getImage("pause.png")!!.file.readText())
        assertNull(assets.getImage("missing.png"))
    }

    @Test
    fun switchingPacksBumpsTheVersionAndServesTheNewPacksFile() {
        activatePack("images/pause.png", text = "neon")
        val assets = koin.get<PackAssets>()
        assertEquals("neon", assets.getImage("pause.png")!!.file.readText())
        // The version is captured before the second pack is activated, so the wait below can
        // detect the bump.
        val before = assets.version.value
        activatePack("images/pause.png", id = "dusk", text = "dusk")
        runBlocking {
            withTimeout(30_000) {
                // Waits first for the version to pass the old value, then polls every 10 ms until
                // the served file holds the new pack's text. A 30 s timeout throws
                // TimeoutCancellationException and fails the test.
                assets.version.first { it > before }
                while (assets.getImage("pause.png")!!.file.readText() != "dusk") delay(10)
            }
        }
    }

    @Test
    fun packGameArtServesAPlatformIconOnceThePackSuppliesTheGameArt() {
        // The tokens give SNES only an icon path and no logo, so the Logo lookup below is expected
        // to be null.
        activatePack("art/snes.png", ThemeTokens(art = mapOf("SNES" to ArtEntrySpec(icon = "art/snes.png"))))
        val art = koin.get<PackGameArt>()
        // Activating the pack alone does not make art available; the test expects it to be
        // available only after gameArtFrom names this pack.
        assertFalse(art.isAvailable)
        koin.get<SettingsRepository>().updateTheme { it.copy(gameArtFrom = PackRef(PackKind.MetaTheme, "neon", "Neon")) }
        assertTrue(art.isAvailable)
        // The lowercase "snes" is expected to find the entry keyed "SNES".
        assertEquals("art", art.getFile(ImageType.Icon, "snes")!!.readText())
        assertNull(art.getFile(ImageType.Logo, "snes"))
    }
}
