package com.k2.consolelauncher.core.model

/**
 * Raw hardware facts about the device.
 */
data class DeviceFacts(
    val model: String,
    val manufacturer: String,
    val device: String,
    val release: String,
    val sdkInt: Int,
    val isTelevision: Boolean,
    val isChromebook: Boolean,
) {
    companion object {
        /**
         * All fields blank or zero and both flags false, so it stands for no facts gathered yet.
         */
        val EMPTY = DeviceFacts("", "", "", "", 0, false, false)

        /**
         * The facts currently in effect; starts as [EMPTY].
         */
        @Volatile
        var current: DeviceFacts = EMPTY
    }
}
