package com.k2.consolelauncher.settings.presentation.audio

import android.net.Uri

/**
 * The sounds screen's input callbacks.
 */
class SoundsActions(
    val onSetChange: (String) -> Unit = {},
    val onPreview: (String) -> Unit = {},
    val onFileChosen: (CueType, Uri?) -> Unit = { _, _ -> },
    val onReset: (CueType) -> Unit = {},
    val onResetAll: () -> Unit = {},
    val onMessageShown: () -> Unit = {}
)
