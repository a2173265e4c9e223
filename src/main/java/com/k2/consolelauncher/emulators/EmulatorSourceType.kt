/*
 * Serializable kinds of APK source that EmulatorSource's type field selects.
 */
package com.k2.consolelauncher.emulators

import kotlinx.serialization.Serializable

@Serializable
enum class EmulatorSourceType {
    GITHUB_RELEASE,
    PLAY_STORE,
    DIRECT,
}
