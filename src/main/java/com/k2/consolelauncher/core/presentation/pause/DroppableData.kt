/*
 * The private constructor leaves DEFAULT as the only instance of this class.
 */
package com.k2.consolelauncher.core.presentation.pause

internal class DroppableData private constructor() {
    companion object {
        val DEFAULT = DroppableData()
    }
}
