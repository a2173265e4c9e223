package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseUnlock

/** Orders unlocks by descending earnedAtMillis. */
class ProfileUnlockComparator<T>() : Comparator<T> {
    /**
     * The variant argument is ignored; both constructors give the same ordering.
     */
    constructor(variant: Int) : this()

    override fun compare(a: T, b: T): Int {
        // The arguments are swapped so later unlocks come first; how null times are placed depends
        // on compareValues.
        return compareValues((b as PauseUnlock).earnedAtMillis, (a as PauseUnlock).earnedAtMillis)
    }
}
