package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File

/** The app's cache directory, where the shortcut lists find their cached tile files. */
@Composable
internal fun rememberCacheDir(): File {
    val context = LocalContext.current
    return remember(context) { context.cacheDir }
}
