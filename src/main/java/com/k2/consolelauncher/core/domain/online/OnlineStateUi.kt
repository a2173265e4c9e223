package com.k2.consolelauncher.core.domain.online

/**
 * One save-state slot. [compatible] is false when it should not be loaded on this device.
 */
data class OnlineStateUi(
    val id: String,
    val gameId: String,
    val slot: String,
    val savedAtMillis: Long,
    val deviceLabel: String,
    val kind: String = "manual",
    val core: String = "",
    val compatible: Boolean = true,
)
