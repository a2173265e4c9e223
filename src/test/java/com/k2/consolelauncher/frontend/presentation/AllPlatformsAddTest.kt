package com.k2.consolelauncher.frontend.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.writeString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J51, adding a platform: the platform list's add menu offers the platforms of the local platform
 * index that have no shortcut yet, and choosing one creates its platform shortcut.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AllPlatformsAddTest {

    @Test
    fun theAddMenuCreatesAnIndexedPlatform() {
        // The downloaded index names one platform, whose file is not there (its name stays the short name).
        val dir = GlobalContext.get().get<PlatformIndexRepository>().platformDir
        dir.createDirectories()
        runBlocking {
            PlatformFile(dir, "index.json").writeString(
                """{"baseUri":"","platformList":[{"filename":"gba.json","platformName":"Game Boy Advance",""" +
                    """"platformShortname":"gba","platformUniqueId":"gba","revisionNumber":1}]}""",
            )
        }
        val activity = openPlatformList()
        click(activity, text = "Add platform")
        waitFor(activity) { windowNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "gba" } == true } }
        clickInWindows("gba")
        val index = GlobalContext.get().get<ShortcutIndexRepository>()
        fun created() = runBlocking { index.getEntity("platform_gba") != null }
        waitFor(activity) { created() }
        assertTrue(created())
    }
}
