package com.k2.consolelauncher.core.model

/** One day of play time, keyed by [dayStartMillis]. */
data class PlayDay(val dayStartMillis: Long, val millis: Long)
