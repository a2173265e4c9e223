/*
 * Lambda-compatible interface with one argumentless refresh call and no result.
 */
package com.k2.consolelauncher.core.domain

fun interface LocalPackExtras {
    fun refresh()
}
