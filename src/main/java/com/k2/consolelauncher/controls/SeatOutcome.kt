/*
 * Lists the possible results of a seating attempt: a taken seat, a shared player slot, or a full
 * table.
 */
package com.k2.consolelauncher.controls

sealed interface SeatOutcome {
    data class PersonSeated(val seat: Seat) : SeatOutcome

    data class Seated(val seat: Seat) : SeatOutcome

    data class Shared(val player: Int) : SeatOutcome

    data class ControllerSeated(val seat: Seat) : SeatOutcome

    data object Full : SeatOutcome
}
