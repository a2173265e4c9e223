package com.k2.consolelauncher.updater

internal class Relauncher(
    val launch: () -> Unit,
    val started: () -> Boolean,
    val notifyOpen: () -> Unit,
    val settleMillis: Long = 3000,
    /** Sleep injection; defaults to the real `Thread.sleep`. */
    val sleep: (Long) -> Unit = Thread::sleep,
) {
    fun run() {
        // A launch that throws goes straight to the notification.
        var launched = true
        // Catches Throwable, so even errors from launch fall through to notifyOpen.
        try {
            launch()
        } catch (_: Throwable) {
            launched = false
        }
        if (launched) {
            // Poll until the app reports started or the settle time runs out; notify only on failure.
            var elapsed = 0L
            // With the default 3000 ms, started is checked 13 times, at 0 through 3000 ms, with 12
            // sleeps.
            while (true) {
                if (started()) return
                if (elapsed >= settleMillis) break
                // Elapsed counts requested sleeps only, not the time spent in started().
                sleep(250)
                elapsed += 250
            }
        }
        notifyOpen()
    }
}
