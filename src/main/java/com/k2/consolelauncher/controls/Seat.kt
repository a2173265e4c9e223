package com.k2.consolelauncher.controls

/**
 * One occupied seat: the player slot it fills, the controller that seated it, and the person
 * behind it.
 */
data class Seat(val player: Int, val controller: String?, val person: SeatPerson, val remote: Boolean = false)
