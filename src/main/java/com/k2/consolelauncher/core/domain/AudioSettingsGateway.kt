/*
 * Audio settings seam: the current settings come as a state flow and change through an old-to-new
 * transform.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.AudioSettings
import kotlinx.coroutines.flow.StateFlow

interface AudioSettingsGateway {
    fun updateAudio(block: (AudioSettings) -> AudioSettings)
    fun observeAudio(): StateFlow<AudioSettings>
}
