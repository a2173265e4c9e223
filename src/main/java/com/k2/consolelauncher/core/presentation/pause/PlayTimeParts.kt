/*
 * Holds a play time split into hours and minutes.
 */
package com.k2.consolelauncher.core.presentation.pause

public data class PlayTimeParts(val hours: Int, val minutes: Int)
