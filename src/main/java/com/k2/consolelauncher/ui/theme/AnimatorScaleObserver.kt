/*
 * Keeps a Compose float state in step with the system animator duration scale by rereading the
 * global setting each time the observer is notified.
 */
package com.k2.consolelauncher.ui.theme

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState

internal class AnimatorScaleObserver(
    private val context: Context,
    private val scaleState: MutableFloatState,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        // A missing setting reads as 1f, the normal animation speed.
        scaleState.floatValue = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f,
        )
    }
}
