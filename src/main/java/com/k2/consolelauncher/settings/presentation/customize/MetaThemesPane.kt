package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * A pack's preview picture filling its card's preview area, named by [packName]; a pack without
 * a thumbnail leaves the area's own background showing.
 */
@Composable
fun ThemePreviewImage(thumbnailUrl: String?, packName: String) {
    AsyncImage(
        model = thumbnailUrl,
        contentDescription = packName,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
