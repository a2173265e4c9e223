package com.k2.consolelauncher.core.model

import android.net.Uri

/**
 * Convert all [ContentUri]s in these settings to Android [Uri]s.
 */
fun LibrarySettings.toAndroidUris(): List<Uri> =
    gameDirectoryUris.map { Uri.parse(it.uri) }
