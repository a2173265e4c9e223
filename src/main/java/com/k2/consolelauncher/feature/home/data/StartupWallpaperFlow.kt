package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.presentation.components.isRenderable
import com.k2.consolelauncher.feature.home.domain.StartupWallpaperState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import unnamed.m66

/**
 * Maps the startup wallpaper image to a [StartupWallpaperState]: whether an image is set, and whether
 * it is set and passes [isRenderable].
 */
internal fun Flow<m66?>.toStartupWallpaperState(): Flow<StartupWallpaperState> =
    map { image ->
        StartupWallpaperState(image != null, image != null && isRenderable(image))
    }
