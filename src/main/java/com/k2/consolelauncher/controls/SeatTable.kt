package com.k2.consolelauncher.controls

import androidx.compose.runtime.MutableState
import unnamed.f08
import unnamed.gi2

/** The session table, starting out with [first] seated. */
class SeatTable private constructor(maxPlayers: Int, first: Seat) {
    /**
     * The table begins as a one-element list holding [first].
     */
    val state: MutableState = f08.a(listOf(first))

    init {
        f08.a(gi2.c)
    }

    companion object
}
