/*
 * Sets the age, 5000 ms, after which launch records may be cleared.
 */
package com.k2.consolelauncher

internal const val LAUNCH_COOLDOWN_MS = 5000L
