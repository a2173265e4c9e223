package com.k2.consolelauncher.settings.presentation.audio

import android.net.Uri
import com.k2.consolelauncher.core.domain.SfxCue

/**
 * The sounds screen's input callbacks.
 */
class SoundsActions(
    val onSetChange: (String) -> Unit = {},
    val onPreview: (SfxCue) -> Unit = {},
    val onFileChosen: (SfxCue, Uri?) -> Unit = { _, _ -> },
    val onReset: (SfxCue) -> Unit = {},
    val onResetAll: () -> Unit = {},
    val onMessageShown: () -> Unit = {}
)
