/*
 * Answers synchronously, through one Boolean call, whether a game is running.
 */
package com.k2.consolelauncher.core.domain

interface GameRunningSignal {
    fun isRunning(): Boolean
}
