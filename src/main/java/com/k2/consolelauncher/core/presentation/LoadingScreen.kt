/*
 * Draws a full-screen loading view: a box filled with the screen background color, a centered
 * spinner in the primary color, and the secondary startup wallpaper stretched over the whole area.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.core.domain.screenBackground
import com.k2.consolelauncher.core.presentation.components.ScreenWallpaperBackground
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.ui.theme.percents

@Composable
fun LoadingScreen() {
    // screenBackground takes the theme background color, and Alignment.Center puts the spinner in
    // the middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackground(MaterialTheme.colorScheme.background)),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is sized with 8.percents instead of a fixed dp value.
        CircularProgressIndicator(
            modifier = Modifier.size(8.percents.dp),
            color = MaterialTheme.colorScheme.primary
        )

        // Box draws its children in order, so this wallpaper is painted after the spinner and sits
        // on top of it, cropped to fill the screen.
        ScreenWallpaperBackground(
            target = ScreenWallpaperTarget.SecondaryStartup,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
