/*
 * Holds Entry, which pairs a name with a directory flag.
 */
package com.k2.consolelauncher.shortcuts.domain

internal object ManualLookup {
    data class Entry(val name: String, val isDirectory: Boolean)

}
