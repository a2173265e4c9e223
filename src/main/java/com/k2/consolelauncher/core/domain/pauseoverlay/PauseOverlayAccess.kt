/*
 * Access levels for the pause overlay service, from not granted to connected.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

enum class PauseOverlayAccess { NotGranted, Enabled, Connected }
