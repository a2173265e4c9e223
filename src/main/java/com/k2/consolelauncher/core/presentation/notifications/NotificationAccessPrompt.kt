package com.k2.consolelauncher.core.presentation.notifications

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.RestrictedAccess

/**
 * Drives the notification-access prompt: when access is granted the gateway is asked to sync,
 * otherwise either the disclosure or the restricted-settings help is shown, depending on the SDK.
 */
class NotificationAccessPrompt(
    private val gateway: NotificationsGateway,
    private val sdk: Int = Build.VERSION.SDK_INT,
) {
    // The step on screen; null hides the prompt.
    var step: AccessStep? by mutableStateOf(null)
        private set

    /** Re-evaluates the step from the current access state. */
    fun updateStep() {
        // Only Granted and Denied are handled; when access is granted, step is cleared.
        when (gateway.notificationAccess().value) {
            // Calls the gateway's sync check; the result is discarded.
            NotificationAccess.Granted -> {
                step = null
                gateway.canDrawOverlays()
            }
            NotificationAccess.NotGranted -> step = when {
                // SDKs that RestrictedAccess does not support get the plain disclosure; supported
                // ones get the restricted-settings help.
                !RestrictedAccess.NotificationAccess.supportsSdk(sdk) -> AccessStep.Disclosure
                else -> AccessStep.RestrictedHelp
            }
        }
    }

    @Composable
    fun Content() {
        val s = step ?: return
        // Dismiss and done both clear step, hiding the prompt until the next updateStep sets it
        // again.
        AccessPrompt(s, { gateway.openNotificationAccessSettings() }, { step = null }, { step = null })
    }
}
