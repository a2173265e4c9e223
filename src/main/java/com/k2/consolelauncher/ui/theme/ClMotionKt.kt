@file:JvmName("ClMotionKt")

package com.k2.consolelauncher.ui.theme

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.material3.MaterialTheme

/** Effective reduce-motion flag for the composition, provided by [ProvideReducedMotion]. */
internal val LocalReducedMotion =
    compositionLocalOf<Boolean> { error("No reduce-motion override provided. Wrap in ClThemeHost.") }

@Composable
internal fun ProvideReducedMotion(reducedMotion: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalReducedMotion provides reducedMotion, content = content)
}

/** Remembered per motion scheme and reduce-motion flag. */
@Composable
internal fun rememberClMotion(): ClMotion {
    val scheme = MaterialTheme.motionScheme
    val reduced = LocalReducedMotion.current
    // A new ClMotion is built only when the scheme or the flag changes, so callers can key
    // remembers on the returned instance.
    return remember(scheme, reduced) { ClMotion(scheme, reduced) }
}

/**
 * System reduce-motion flag: `true` while the animator duration scale is 0. Setting changes are
 * followed through a content observer that lives as long as the context.
 */
@Composable
internal fun rememberSystemReducedMotion(): Boolean {
    val inspection = LocalInspectionMode.current
    // Settings are not read in inspection mode.
    if (inspection) return false
    val context = LocalContext.current
    // The initial read defaults to 1, so a missing setting counts as normal motion.
    val scaleState = remember(context) {
        mutableFloatStateOf(
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            )
        )
    }
    DisposableEffect(context) {
        // The main-looper handler delivers onChange on the main thread, where the snapshot state
        // is written.
        val observer = AnimatorScaleObserver(context, scaleState, Handler(Looper.getMainLooper()))
        context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
            false,
            observer
        )
        // Unregistering on dispose or context change keeps the resolver from holding a stale
        // observer and state.
        onDispose { context.contentResolver.unregisterContentObserver(observer) }
    }
    // Only an exact 0 counts as reduced; scales such as 0.5 still animate.
    return scaleState.floatValue == 0f
}
