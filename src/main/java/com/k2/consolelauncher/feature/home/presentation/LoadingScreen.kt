/*
 * Draws the secondary startup screen: a full-size box filled with a shimmer brush built from the
 * theme's backdrop colour, the app's own icon centred, and the secondary-startup wallpaper laid
 * over it.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.shimmerBrush
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.presentation.components.ScreenWallpaper
import com.k2.consolelauncher.core.presentation.components.ThemedAppIcon
import com.k2.consolelauncher.core.presentation.components.rememberOwnAppIcon
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * The default drawable comes from rememberOwnAppIcon in the caller's composition. Pass another
 * drawable to show a different icon at the same 96 dp size.
 */
@Composable
fun drawAppIcon(drawable: Drawable? = rememberOwnAppIcon()) {
    ThemedAppIcon(
        drawable = drawable,
        size = 96.dp,
        contentDescription = stringResource(R.string.app_icon_description),
    )
}

@Composable
fun drawSecondaryStartupScreen() {
    val tokens = LocalThemeTokens.current
    // The backdrop Color's packed ULong value is handed to shimmerBrush as a Long.
    Box(
        modifier = Modifier.fillMaxSize().background(shimmerBrush(tokens.colors.backdrop.value.toLong())),
        contentAlignment = Alignment.Center,
    ) {
        drawAppIcon()
        // Box draws its children in order, so the full-size wallpaper, added last, is painted over
        // the icon.
        ScreenWallpaper(
            target = ScreenWallpaperTarget.SecondaryStartup,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
