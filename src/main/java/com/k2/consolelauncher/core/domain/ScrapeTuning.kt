package com.k2.consolelauncher.core.domain

import android.os.SystemClock

/** Scraping's tunables, set by the platform at start-up. */
object ScrapeTuning {
    /** Monotonic milliseconds for scrape timing. */
    @JvmField
    var clock: () -> Long = { SystemClock.elapsedRealtime() }
}
