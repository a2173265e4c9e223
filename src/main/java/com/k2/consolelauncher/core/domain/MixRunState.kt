package com.k2.consolelauncher.core.domain

/** Whether a mix run is [running], its [total], and the [counts] so far. */
data class MixRunState(
    val running: Boolean = false,
    val total: Int = 0,
    val counts: MixCounts = MixCounts(),
)
