package com.k2.consolelauncher.shortcuts.di

/** Clock reference returning `System.currentTimeMillis`. */
private object CurrentTimeMillisRef : () -> Long {
    /**
     * Wall-clock time, so values can jump if the device clock is changed.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
