/*
 * Interface whose one operation, close(), takes no arguments and returns nothing.
 */
package com.k2.consolelauncher.core.presentation.slots

interface OnlineOverlayHost {
    fun close()
}
