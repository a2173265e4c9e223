/*
 * Checks that LabeledSwitch passes the caller's modifier to what it places: one switch is composed
 * with an onGloballyPositioned modifier, and the test asserts that the callback ran. The switch is
 * composed under a LocalSoundEffectsPlayer built from a stub audio gateway.
 */
package com.k2.consolelauncher.core.presentation.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.createPlayer
import com.k2.consolelauncher.core.domain.sounds.BuiltInSounds
import com.k2.consolelauncher.core.model.AudioSettings
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchesTest {

    /** The modifier a caller hands to LabeledSwitch reaches its row. */
    @Test
    fun labeledSwitchAppliesTheCallersModifier() {
        // Stub gateway: updates are ignored and observing yields default AudioSettings, enough to
        // build the player.
        val audio = object : AudioSettingsGateway {
            override fun updateAudio(block: (AudioSettings) -> AudioSettings) {}
            override fun observeAudio() = MutableStateFlow(AudioSettings())
        }
        // Set by the modifier's callback once the switch is placed.
        var placed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val player = createPlayer(activity, audio, MutableStateFlow(false), MutableStateFlow(false), BuiltInSounds)
        activity.setContent {
            CompositionLocalProvider(LocalSoundEffectsPlayer provides player) {
                LabeledSwitch(Icons.Filled.Check, "Wi-Fi", true, Modifier.onGloballyPositioned { placed = true }) {}
            }
        }
        // Idling the main looper runs the queued composition and layout, so the callback has fired
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(placed)
    }
}
