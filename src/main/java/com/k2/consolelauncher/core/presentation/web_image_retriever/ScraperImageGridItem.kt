/*
 * Draws one square tile of the scraped-image grid: the image at the given index, cropped to fill
 * the tile, over an animated background. Each tile keeps its own focus state. Focus scales the
 * image up slightly and switches the background to the primary container colour. A click hands the
 * image URL to the screen model, then plays a click sound. Video entries get a dimmed overlay with
 * a centred play icon.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Play
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.scraper.data.ScraperImage

@Composable
fun LazyGridItemScope.ScraperImageGridItem(
  images: List<ScraperImage>,
  index: Int,
  screenModel: WebImageRetrieverScreenModel,
  context: Context,
  player: SoundEffectsPlayer,
) {
    // The index must lie within images, otherwise the list lookup throws.
    val image = images[index]
    var isFocused by remember { mutableStateOf(false) }
    // An unfocused tile sits at 90% size and a focused one at 95%, so focus reads as a small zoom
    // that stays inside the square cell.
    val scale by animateFloatAsState(targetValue = if (isFocused) 0.95f else 0.9f)
    // Kept as State and read through .value below, so the Surface recolours while the animation
    // runs.
    val backgroundColor =
      animateColorAsState(
        targetValue =
          if (isFocused) MaterialTheme.colorScheme.primaryContainer
          else MaterialTheme.colorScheme.surfaceVariant,
      )
    val shape = MaterialTheme.shapes.medium

    Surface(
      modifier = Modifier.aspectRatio(1f),
      shape = shape,
      color = backgroundColor.value,
      tonalElevation = 2.dp,
      shadowElevation = 2.dp,
    ) {
      Box(contentAlignment = Alignment.TopStart) {
        // Focus is tracked on the image itself, which clickable makes focusable. The scale comes
        // after fillMaxSize and before clip, so the rounded clip shrinks along with the image.
        AsyncImage(
          model = image.url,
          contentDescription = image.url,
          modifier =
            Modifier.onFocusChanged { isFocused = it.isFocused }
              .clickable(onClick = {
                screenModel.setImageFromUrl(context, image.url)
                player.playClick()
              })
              .fillMaxSize()
              .scale(scaleX = scale, scaleY = scale)
              .clip(shape = shape),
          contentScale = ContentScale.Crop,
        )
        // Video indicator overlay
        if (image.isVideo) {
          // A 30% black layer dims the whole tile, and the play icon sits in a 60% black circle at
          // the centre.
          Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center,
          ) {
            Box(modifier = Modifier.background(Color.Black.copy(alpha = 0.6f), CircleShape).padding(8.dp), contentAlignment = Alignment.Center) {
              Icon(
                imageVector = Lucide.Play,
                contentDescription = "Video",
                modifier = Modifier.padding(4.dp),
                tint = Color.White,
              )
            }
          }
        }
      }
    }
}
