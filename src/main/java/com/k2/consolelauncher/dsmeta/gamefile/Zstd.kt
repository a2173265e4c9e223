/*
 * Declares an internal singleton object that has no members or state.
 */
package com.k2.consolelauncher.dsmeta.gamefile

internal object Zstd
