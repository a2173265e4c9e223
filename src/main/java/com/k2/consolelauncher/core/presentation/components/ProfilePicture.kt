package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Displays a profile picture clipped to [shape], filling the surrounding box.
 *
 * @param model          The image model passed to [CLImage].
 * @param modifier       Modifier applied to the surrounding box.
 * @param shape          The shape to clip the image to. Defaults to the
 *                       theme's medium shape.
 */
@Composable
fun ProfilePicture(
    model: Any,
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
) {
    // The box takes the caller's size and the image fills it via matchParentSize, so the box sets
    // the picture's bounds.
    Box(
        modifier = modifier
    ) {
        // Clipping before sizing and cropping keeps the image inside the shape, so non-square
        // images fill it without distortion.
        CLImage(
            model = model,
            modifier = Modifier
                .clip(shape)
                .matchParentSize(),
            contentScale = ContentScale.Crop,
            contentDescription = "Profile Picture"
        )
    }
}
