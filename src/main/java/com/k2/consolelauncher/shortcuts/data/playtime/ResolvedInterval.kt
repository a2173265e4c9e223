package com.k2.consolelauncher.shortcuts.data.playtime

/** A stretch of play from [startMillis] to [endMillis], and where it was learned from. */
data class ResolvedInterval(
    val startMillis: Long,
    val endMillis: Long,
    val source: Source,
) {
    enum class Source {
        /** Read from the system's usage events. */
        Usage,

        /** Estimated from the launch time alone. */
        Launch,
    }
}
