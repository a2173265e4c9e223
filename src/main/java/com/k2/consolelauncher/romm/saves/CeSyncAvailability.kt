/*
 * Declares one call, available(), that takes no arguments and returns nothing.
 */
package com.k2.consolelauncher.romm.saves

internal interface CeSyncAvailability {
    fun available()
}
