/*
 * Pairs the stored mix settings with the regeneration run state; both default to fresh instances.
 */
package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.domain.MixRunState
import com.k2.consolelauncher.core.model.MixImageSettings

data class MixImagesState(
    val mix: MixImageSettings = MixImageSettings(),
    val run: MixRunState = MixRunState(),
)
