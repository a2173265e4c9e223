/*
 * Clock function returning the current wall-clock time in epoch milliseconds.
 */
package com.k2.consolelauncher.di

internal val WallClock: () -> Long = System::currentTimeMillis
