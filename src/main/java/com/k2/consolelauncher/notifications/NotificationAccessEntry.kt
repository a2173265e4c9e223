/*
 * The onboarding step for notification listener access. Every check and request goes through
 * NotificationsGateway, so this entry keeps no state of its own beyond its fixed labels.
 */
package com.k2.consolelauncher.notifications

import com.k2.consolelauncher.R
import android.os.Build
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.PermissionIcon
import com.k2.consolelauncher.core.domain.RestrictedAccess

class NotificationAccessEntry(
    private val gateway: NotificationsGateway,
    sdkInt: Int = Build.VERSION.SDK_INT,
) : OnboardingPermissionEntry {
    override val id: String = "notification_access"
    override val title: Int = R.string.notification_access_title
    override val description: Int = R.string.notification_access_description
    /**
     * The summary and the description share one string.
     */
    override val summary: Int = R.string.notification_access_description
    override val icon: PermissionIcon = PermissionIcon.Notifications
    /**
     * Optional exactly when supportsSdk is true for the given level; by default that is the
     * running device's SDK.
     */
    override val isOptional: Boolean = RestrictedAccess.NotificationAccess.supportsSdk(sdkInt)
    override fun needsGrant(): Boolean {
        // Refreshing first makes the answer reflect a grant made in settings since the last check.
        gateway.refreshAccess()
        // Any state other than Granted counts as needing a grant.
        return gateway.notificationAccess().value != NotificationAccess.Granted
    }

    override fun request() {
        gateway.openNotificationAccessSettings()
    }

    override fun refresh() {
        gateway.refreshAccess()
    }
}
