/*
 * Interface with a single attach() call that takes no arguments.
 */
package com.k2.consolelauncher.core.presentation.slots

interface OnlineSurfaces {
    fun attach()
}
