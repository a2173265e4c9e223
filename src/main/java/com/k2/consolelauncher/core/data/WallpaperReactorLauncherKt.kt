@file:JvmName("WallpaperReactorLauncherKt")

package com.k2.consolelauncher.core.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.k2.consolelauncher.core.domain.WallpaperReactorLink

/**
 * Opens [link], trying each of its URIs in order: the first activity start
 * that finds a handler wins; if none does, nothing opens.
 */
fun openReactorLink(context: Context, link: WallpaperReactorLink) {
  // Play links try the market URI first, then the web URL for devices without a store handler.
  val attempts = when (link) {
    is WallpaperReactorLink.Direct -> listOf(link.url)
    is WallpaperReactorLink.GooglePlay -> listOf(link.marketUri, link.webUrl)
  }
  for (attempt in attempts) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attempt))
    try {
      // NEW_TASK is needed because the context may not be an Activity.
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      // Stops at the first URI that finds a handler, so only one screen opens.
      return
    } catch (_: ActivityNotFoundException) {
      // Fall to the next recipient.
    }
  }
}
