package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.settings.domain.DeviceLinkStatus

/**
 * The Device Link service UI state. Derived from [DeviceLinkStatus] —
 * `on` for every status except OFF, `needsAttention` for every status
 * other than OFF, ON and STREAMING.
 */
internal data class DeviceLinkServiceUi(
    val on: Boolean,
    val needsAttention: Boolean,
    val castGrantNeeded: Boolean = false,
) {
    companion object {
        /**
         * For example, STREAMING gives on = true and needsAttention = false, while OFF gives false
         * for both; castGrantNeeded keeps its default and is filled in by the caller.
         */
        fun fromStatus(status: DeviceLinkStatus): DeviceLinkServiceUi = DeviceLinkServiceUi(
            on = status != DeviceLinkStatus.OFF,
            needsAttention = status != DeviceLinkStatus.OFF &&
                status != DeviceLinkStatus.ON &&
                status != DeviceLinkStatus.STREAMING,
        )
    }
}
