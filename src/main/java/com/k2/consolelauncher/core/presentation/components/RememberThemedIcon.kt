package com.k2.consolelauncher.core.presentation.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** This app's own launcher icon, for [ThemedAppIcon]; null if the package manager has none. */
@Composable
fun rememberThemedIcon(): Drawable? {
    val context = LocalContext.current
    return remember(context) {
        runCatching { context.packageManager.getApplicationIcon(context.packageName) }.getOrNull()
    }
}
