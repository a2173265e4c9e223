package com.k2.consolelauncher.play.presentation

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import java.io.File

/**
 * Shows a tile thumbnail that fills the available space.
 *
 * A `file://` URI with a path is loaded as a [File]; any other URI is loaded as
 * is. The URI string is used as the memory cache key.
 *
 * contentDescription is null, so the image is treated as decorative.
 */
@Composable
fun Thumbnail(uri: Uri) {
  val context = LocalContext.current
  val data = when {
    // A file URI without a path falls back to loading the Uri itself.
    uri.scheme == ContentResolver.SCHEME_FILE -> uri.path?.let(::File) ?: uri
    else -> uri
  }
  // The key is the original URI string, so both the File and the Uri form share one memory cache
  // entry.
  AsyncImage(
    model = ImageRequest.Builder(context)
      .data(data)
      .memoryCacheKey(uri.toString())
      .build(),
    contentDescription = null,
    modifier = Modifier.fillMaxSize(),
  )
}
