/*
 * Sorts seats by ascending player slot.
 */
package com.k2.consolelauncher.controls

import java.util.Comparator

/** Orders seats by player slot. */
class SeatTakeComparator<T> : Comparator<Any> {
    /**
     * Both arguments must be non-null Seat values, or the cast throws.
     */
    override fun compare(first: Any?, second: Any?): Int = compareValues((first as Seat).player, (second as Seat).player)
}
