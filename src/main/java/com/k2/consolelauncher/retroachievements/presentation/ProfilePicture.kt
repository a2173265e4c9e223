/*
 * Shows an image from whatever model CLImage accepts. The image is clipped to a shape, the theme's
 * medium shape by default, and cropped to fill a Box that carries the caller's modifier.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.core.presentation.components.CLImage

@Composable
fun profilePicture(
    model: Any,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // matchParentSize sizes the image to the Box without feeding back into its measurement, so the
    // caller's modifier alone sets the picture's size; Crop then trims any overflow.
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
