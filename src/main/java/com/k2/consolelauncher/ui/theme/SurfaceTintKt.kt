package com.k2.consolelauncher.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colour surfaces are tinted toward right now: the user's tint source (the wallpaper unless
 * they chose otherwise) resolved against the live accent and wallpaper colours, with a theme-editor
 * preview overriding what it sets. Null when the user does not follow a tint or no colour is known.
 */
@Composable
fun currentSurfaceTint(): Color? {
    val preview = LocalSurfaceTint.current
    val user = if (preview == null) LocalAccentTint.current else ClUserTint(true)
    if (!user.follow) return null
    return resolveTintColor(
        source = user.source ?: ClTintSource.Wallpaper,
        accent = preview?.accent ?: MaterialTheme.colorScheme.primary,
        wallpaper = preview?.wallpaper ?: LocalWallpaperColor.current,
        manual = null,
    )
}
