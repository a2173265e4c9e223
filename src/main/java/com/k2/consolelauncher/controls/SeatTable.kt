package com.k2.consolelauncher.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The session table, starting out with [first] seated. */
class SeatTable private constructor(maxPlayers: Int, first: Seat) {
    /**
     * The table begins as a one-element list holding [first].
     */
    val state: MutableState<List<Seat>> = mutableStateOf(listOf(first))

    init {
        mutableStateOf(emptyMap<Any, Any>())
    }

    companion object
}
