/*
 * Drives the folder-grant helper with the app's real dependency graph: the install gateway and the
 * settings repository come from the global Koin container that the test application sets up. Two
 * folders under the app's files directory are offered in turn, and the stored folder bytes in the
 * integrations settings are checked after each. This shows that a refusal leaves nothing stored
 * before it shows that a success stores something.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.data.PlatformFileFolderSource
import io.github.vinceglb.filekit.PlatformFile
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J13 (RetroArch access, as the onboarding slot grants it): a folder RetroArch does not recognise is
 * refused and nothing is stored; a RetroArch folder is granted and kept in the integrations settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroArchGrantTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    @Test
    fun onlyARetroArchFolderIsGrantedAndStored() = runBlocking {
        val koin = GlobalContext.get()
        val gateway = koin.get<PlayerInstallGateway>()
        val settings = koin.get<SettingsRepository>()
        val root = RuntimeEnvironment.getApplication().filesDir

        // Created on disk so that the refusal below is not down to a missing path.
        val other = File(root, "Music").apply { mkdirs() }
        assertFalse(grantRetroArchFolder(gateway, PlatformFileFolderSource(PlatformFile(other)), "not found"))
        assertNull(settings.integrationsFlow.value.retroArchFolderBytes)

        // This folder differs from the refused one only in its name and in the empty config file
        // it holds; this test never reads the file's content.
        val retroArch = File(root, "RetroArch").apply { mkdirs(); File(this, "retroarch.cfg").writeText("") }
        assertTrue(grantRetroArchFolder(gateway, PlatformFileFolderSource(PlatformFile(retroArch)), "not found"))
        assertNotNull(settings.integrationsFlow.value.retroArchFolderBytes)
    }
}
