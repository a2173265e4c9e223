package com.k2.consolelauncher.core.model

/** Aggregated play time in milliseconds. */
data class PlayTotal(val millis: Long, val approximate: Boolean)
