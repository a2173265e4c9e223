/*
 * Disposal clears the move's callback, so disposing twice changes nothing further.
 */
package com.k2.consolelauncher.feature.home.presentation

import kotlinx.coroutines.DisposableHandle

internal class GridVerticalMoveDisposer(
    private val move: GridVerticalMove
) : DisposableHandle {
    override fun dispose() {
        move.callback = null
    }
}
