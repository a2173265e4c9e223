/*
 * Renders an app icon in a clipped rounded box, either themed (the adaptive icon's monochrome
 * layer tinted over a primaryContainer fill) or as the full-colour drawable. The choice is exposed
 * through a custom semantics property. The icon copy is remembered per drawable and the monochrome
 * layer per icon, while the style is recomputed on each composition from themed, the API level and
 * whether a monochrome layer exists. A separate composable loads this app's own launcher icon.
 */
package com.k2.consolelauncher.core.presentation.components

import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Semantics key under which ThemedAppIcon records the style it chose, readable from the semantics
 * tree.
 */
val AppIconStyleKey = SemanticsPropertyKey<AppIconStyle>("AppIconStyle")
var SemanticsPropertyReceiver.appIconStyleState by AppIconStyleKey

/**
 * Draws an app icon. On API 33+, an adaptive icon with a monochrome layer is drawn themed
 * (the tinted monochrome layer over a filled background); otherwise the full-colour icon.
 */
@Composable
fun ThemedAppIcon(
    drawable: Drawable?,
    modifier: Modifier = Modifier,
    size: Dp = 96.dp,
    themed: Boolean = true,
    contentDescription: String? = null,
) {
    // A private copy, so mutating it doesn't affect other users of the same drawable.
    val icon = remember(drawable) { drawable?.constantState?.newDrawable()?.mutate() ?: drawable }
    // Null below API 33, for non-adaptive drawables, or when the adaptive icon has no monochrome
    // layer; in each of these cases the style falls back to FullColor.
    val monochrome = remember(icon) {
        if (icon != null && Build.VERSION.SDK_INT >= 33 && icon is AdaptiveIconDrawable) icon.monochrome else null
    }
    val style =
        if (themed && Build.VERSION.SDK_INT >= 33 && monochrome != null) AppIconStyle.Themed else AppIconStyle.FullColor
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(32))
            .semantics {
                appIconStyleState = style
                if (contentDescription != null) this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.Center,
    ) {
        // A null drawable still produces the empty clipped box with its semantics.
        if (icon != null) {
            if (style == AppIconStyle.Themed && monochrome != null) {
                // The fill is drawn first so the tinted layer sits on top; both are cut to the
                // same rounded shape.
                Box(Modifier.size(size).background(MaterialTheme.colorScheme.primaryContainer))
                // The layer is forced to 1.5 times the box size and clipped, so 96dp gives 144dp
                // and its outer margin falls outside the visible area.
                Image(
                    painter = rememberDrawablePainter(monochrome),
                    contentDescription = null,
                    modifier = Modifier.requiredSize(size * 1.5f),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer),
                )
            } else {
                Image(
                    painter = rememberDrawablePainter(icon),
                    contentDescription = null,
                    modifier = Modifier.size(size),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/** This app's own launcher icon, or `null` if it can't be loaded. */
@Composable
fun rememberOwnAppIcon(): Drawable? {
    val context = LocalContext.current
    val packageName = context.packageName
    // runCatching turns a failed lookup, such as a missing package, into null instead of an
    // exception.
    return remember(context, packageName) {
        runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
    }
}
