package com.k2.consolelauncher.shortcuts.di

/** Second clock reference returning `System.currentTimeMillis`. */
private object CurrentTimeMillisSource : () -> Long {
    /**
     * Wall-clock milliseconds; not monotonic, so unsuitable for measuring elapsed durations.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
