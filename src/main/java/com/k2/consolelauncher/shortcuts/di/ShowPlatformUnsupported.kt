/*
 * Implements a plain function from platform short name to Unit, so it can be passed wherever such
 * a callback is expected.
 */
package com.k2.consolelauncher.shortcuts.di

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.PlatformShortName

internal class ShowPlatformUnsupported(
    private val context: Context,
) : (PlatformShortName) -> Unit {
    override fun invoke(arg1: PlatformShortName) {
        // Formats the raw short name into the unsupported-platform string resource and shows it as
        // an error for the normal duration.
        NotificationManager.showError(
            context.getString(R.string.error_platform_unsupported, arg1.value),
            NotificationDuration.Normal,
        )
    }
}
