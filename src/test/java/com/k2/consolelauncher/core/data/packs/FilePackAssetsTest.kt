package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.domain.InstallResult
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.domain.PackSource
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.PackFile
import com.k2.consolelauncher.core.model.PackManifest
import java.io.OutputStream
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J36/J37: the app's pack assets serve the active theme pack's files from disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class FilePackAssetsTest {

    @Test
    fun activePackImageIsFoundAndAMissingOneIsNot() {
        val koin = GlobalContext.get()
        val packs = koin.get<ActivePackRepository>()
        val bytes = "backdrop".toByteArray()
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val manifest = PackManifest(id = "neon", version = "1.0.0", files = listOf(PackFile("images/pause.png", sha)))
        val source = object : PackSource {
            override val id = manifest.toJson()
            override fun write(path: String, out: OutputStream) = out.write(bytes)
        }
        runBlocking {
            assertTrue(packs.importPack("neon", "1.0.0", source) is InstallResult.Installed)
            assertTrue(packs.activatePack(ActivePackRef("neon", "1.0.0")))
        }

        val assets = koin.get<PackAssets>()
        assertEquals("backdrop", assets.getImage("pause.png")!!.file.readText())
        assertNull(assets.getImage("missing.png"))
    }
}
