package com.k2.consolelauncher.controls

/**
 * Control over the game that is currently running.
 */
interface GameRunningGateway {
    /**
     * Request exit of the currently-running game, if any.
     */
    fun stop()
}
