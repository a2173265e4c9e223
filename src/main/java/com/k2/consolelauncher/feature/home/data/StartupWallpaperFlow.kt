package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.presentation.components.isVideoUri
import com.k2.consolelauncher.feature.home.domain.StartupWallpaperState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import io.github.vinceglb.filekit.PlatformFile

/**
 * Maps the startup wallpaper image to a [StartupWallpaperState]: whether an image is set, and whether
 * it is set and is a video ([isVideoUri]).
 */
internal fun Flow<PlatformFile?>.toStartupWallpaperState(): Flow<StartupWallpaperState> =
    map { image ->
        StartupWallpaperState(image != null, image != null && isVideoUri(image.getUri()))
    }
