/*
 * Mutable start and end indices, both starting at -1, plus a count starting at zero.
 */
package com.k2.consolelauncher.core.presentation.components

internal class SplitMemory {
    var start = -1
    var end = -1
    var count = 0
}
