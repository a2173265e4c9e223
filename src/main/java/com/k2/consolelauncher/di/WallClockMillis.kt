/*
 * Same epoch-millisecond wall clock, passed as the pause dashboard's clock.
 */
package com.k2.consolelauncher.di

internal val WallClockMillis: () -> Long = System::currentTimeMillis
