/*
 * Supplies the current wall-clock time in milliseconds as an injectable zero-argument function.
 */
package com.k2.consolelauncher.shortcuts.di

internal object CurrentTimeMillis : Function0<Long> {
    override operator fun invoke() = System.currentTimeMillis()
}
