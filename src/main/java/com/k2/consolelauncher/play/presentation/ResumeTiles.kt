package com.k2.consolelauncher.play.presentation

import kotlinx.coroutines.flow.Flow

/** The suspended games offered as resume tiles on the home screen and in the pause overlay. */
interface ResumeTiles {
    /** The tiles, newest first. */
    val tiles: Flow<List<ResumeTileUi>>

    /** Emits each time the set of suspended games changes. */
    val changes: Flow<Unit>

    /** The tiles as they are now. */
    fun current(): List<ResumeTileUi>

    /** Brings the suspended game of [packageName] back. */
    fun resume(packageName: String)

    /** Closes the suspended game of [packageName]; a failure carries its error. */
    suspend fun close(packageName: String): Result<Unit>
}
