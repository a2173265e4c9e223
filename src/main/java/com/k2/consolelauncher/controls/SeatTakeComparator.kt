package com.k2.consolelauncher.controls

import java.util.Comparator

/** Orders seats by player slot. */
class SeatTakeComparator<T> : Comparator<Any> {
    /**
     * Ascending by player slot; both arguments must be non-null Seats, or the cast throws.
     */
    override fun compare(o: Any?, o1: Any?): Int = compareValues((o as Seat).player, (o1 as Seat).player)
}
