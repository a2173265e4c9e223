/*
 * Tests SoundsViewModel as built by one helper: real custom-sound and pack stores over the app's
 * sounds folder, an installer whose install always returns false, silent effects, and
 * Dispatchers.Unconfined. Each test loads a SettingsRepository over the JSON file store and then
 * calls the model. It idles the main looper before reading the stored audio settings and the UI
 * message.
 */
package com.k2.consolelauncher.settings.presentation

import android.net.Uri
import android.os.Looper
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.JsonSettingsStore
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.sounds.AudioProbe
import com.k2.consolelauncher.core.domain.sounds.CustomSoundStore
import com.k2.consolelauncher.core.domain.sounds.SoundLibrary
import com.k2.consolelauncher.core.domain.sounds.SoundPackInstaller
import com.k2.consolelauncher.core.domain.sounds.SoundPackStore
import com.k2.consolelauncher.settings.presentation.audio.ContentSoundFileSource
import com.k2.consolelauncher.settings.presentation.audio.SoundFileSource
import com.k2.consolelauncher.settings.presentation.audio.SoundsMessage
import com.k2.consolelauncher.settings.presentation.audio.SoundsViewModel
import com.k2.consolelauncher.themes.data.SoundPackEntry
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J34, the Sound page's sound sets: a pack that fails to install leaves the active set as it was
 * and shows the install failure; the built-in set is stored at once.
 */
@RunWith(RobolectricTestRunner::class)
class SoundsViewModelTest {

    @Test
    fun failedInstallKeepsSetAndDefaultIsStored() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        // Starting from "default" lets the test detect whether the failed install changed the set.
        settings.updateAudio { it.copy(soundSet = "default") }
        val viewModel = soundsViewModel(settings, ContentSoundFileSource(context))

        // The fake installer returns false for every pack, so this install attempt fails.
        viewModel.setSoundSet("retro-pack")
        shadowOf(Looper.getMainLooper()).idle()
        // A failed install leaves the stored set where it was.
        assertEquals("default", settings.audioFlow.value.soundSet)
        assertEquals(SoundsMessage.InstallFailed, viewModel.uiState.value.message)

        // The built-in set needs no install, so choosing it stores it right away.
        viewModel.setSoundSet(SoundsViewModel.DEFAULT_SOUND_SET)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SoundsViewModel.DEFAULT_SOUND_SET, settings.audioFlow.value.soundSet)
    }

    /** A picked file whose name cannot be read (the provider throws) ends as the add-failed message. */
    @Test
    fun unreadableFileNameShowsAddFailed() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FileKit.manualFileKitCoreInitialization(context)
        val settings = SettingsRepository(JsonSettingsStore(FileManager(CoroutineScope(Dispatchers.IO))))
        settings.loadAll()
        val files = object : SoundFileSource {
            // displayName throws rather than returning null, while the stream opens normally. This
            // isolates the failure to reading the name.
            override fun displayName(uri: Uri): String? = throw IOException("provider gone")
            override fun openStream(uri: Uri): InputStream? = ByteArrayInputStream(ByteArray(16))
        }
        val viewModel = soundsViewModel(settings, files)

        // Any cue would do here; the first one is picked.
        viewModel.chooseFile(SfxCue.entries.first(), Uri.parse("content://sounds/jump.ogg"))
        shadowOf(Looper.getMainLooper()).idle()
        // The thrown IOException ends as the AddFailed message rather than escaping the test's
        // runBlocking.
        assertEquals(SoundsMessage.AddFailed, viewModel.uiState.value.message)
    }

    /** The page's view model over the app's sound folder, with no pack to install and silent effects. */
    private fun soundsViewModel(settings: SettingsRepository, files: SoundFileSource): SoundsViewModel {
        // The custom-sound store and the pack store share this one folder under the app's files
        // directory.
        val soundsDir = File(RuntimeEnvironment.getApplication().filesDir, "sounds")
        val custom = CustomSoundStore(soundsDir, object : AudioProbe {
            // Reports no duration for any file.
            override fun probeDuration(file: File): Long? = null
        })
        val packs = SoundPackStore(soundsDir)
        val installer = object : SoundPackInstaller {
            // No packs are listed, and refresh does nothing.
            override val available: StateFlow<List<SoundPackEntry>> = MutableStateFlow(emptyList())
            override suspend fun refresh() {}
            // Install always fails and never calls onProgress.
            override suspend fun install(packId: String, onProgress: ((Float) -> Unit)?) = false
        }
        val effects = object : SoundEffects {
            override fun play(cue: SfxCue, volume: Float) {}
        }
        // The Unconfined dispatcher starts the model's work inline on the calling thread.
        return SoundsViewModel(
            SoundLibrary(custom, packs, settings), custom, packs, installer, settings, effects,
            files, Dispatchers.Unconfined,
        )
    }
}
