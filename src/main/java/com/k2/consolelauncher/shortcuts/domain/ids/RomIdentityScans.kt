/*
 * Hands out a RomIdentityScanner built around the given Boolean callback.
 */
package com.k2.consolelauncher.shortcuts.domain.ids

interface RomIdentityScans {
    fun scannerFor(dispatch: () -> Boolean): RomIdentityScanner
}
