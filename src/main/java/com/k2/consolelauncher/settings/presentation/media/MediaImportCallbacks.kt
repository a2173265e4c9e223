package com.k2.consolelauncher.settings.presentation.media

/** Callbacks for media import result handling */
class MediaImportCallbacks(
    val onInvalidFolder: () -> Unit = {},
    val onSuccess: (Int) -> Unit = {},
    val onCancelled: () -> Unit = {},
    val onError: (String?) -> Unit = {},
)
