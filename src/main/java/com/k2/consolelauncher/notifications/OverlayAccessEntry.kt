package com.k2.consolelauncher.notifications

import android.os.Build
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.PermissionIcon
import com.k2.consolelauncher.core.domain.RestrictedAccess

/**
 * Пункт онбординга для разрешения «Поверх других приложений».
 */
internal class OverlayAccessEntry(
    private val gateway: NotificationsGateway,
    /** По умолчанию — текущая версия SDK. */
    sdk: Int = Build.VERSION.SDK_INT,
) : OnboardingPermissionEntry {

    override val id: String = OVERLAY_PERMISSION_ID
    override val title: Int = R.string.onboarding_overlay_title
    private val summaryRes: Int = R.string.onboarding_overlay_summary
    /**
     * The getter reads descriptionRes at call time, so declaring descriptionRes after this line
     * does not leave it unset.
     */
    override val description: Int get() = descriptionRes
    private val descriptionRes: Int = R.string.onboarding_overlay_summary
    override val icon: PermissionIcon = PermissionIcon.Overlay

    /** Решение по версии SDK принимает [RestrictedAccess]. */
    private val optional: Boolean = RestrictedAccess.DisplayOverOtherApps.supportsSdk(sdk)

    /**
     * Fixed when the object is built from the sdk argument. Later calls never re-check the SDK.
     */
    override val isOptional: Boolean get() = optional

    override fun refresh() {
        gateway.refreshAccess()
    }

    override val summary: Int get() = summaryRes

    /**
     * Asks the gateway on every call and is true whenever the app may not draw over other apps.
     * The result is not cached.
     */
    override fun needsGrant(): Boolean = !gateway.canDrawOverlays()

    override fun request() {
        gateway.openOverlayPermissionSettings()
    }

    private companion object {

        /**
         * Stable key exposed through id. Anything keyed on this entry depends on the exact string.
         */
        const val OVERLAY_PERMISSION_ID = "display_over_apps"
    }
}
