package com.k2.consolelauncher.controls

/** What the prompt came back with: the person the pad seats, and an optional [sameAs] player. */
data class WhosThisChoice(val person: SeatPerson, val sameAs: Int? = null)
