/*
 * Holds the callbacks an audio settings screen invokes: five Float volume setters, custom music
 * selection and removal, closing a running game, and opening app info.
 */
package com.k2.consolelauncher.settings.presentation.audio

import android.net.Uri

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle; the music
 * selection callback accepts a null Uri.
 */
class AudioActions(
    val onMusicVolumeChange: (Float) -> Unit = {},
    val onSfxVolumeChange: (Float) -> Unit = {},
    val onVideoWallpaperVolumeChange: (Float) -> Unit = {},
    val onBannerVolumeChange: (Float) -> Unit = {},
    val onStartupVolumeChange: (Float) -> Unit = {},
    val onCustomMusicSelected: (Uri?) -> Unit = {},
    val onRemoveCustomMusic: () -> Unit = {},
    val onCloseRunningGame: () -> Unit = {},
    val onOpenAppInfo: (String) -> Unit = {},
)
