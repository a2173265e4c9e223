package com.k2.consolelauncher.core.domain.online

/**
 * Records which unlocks the user has already seen.
 */
interface UnlocksSeen {
    /**
     * Takes a list of any element type, so callers need no specific unlock type.
     */
    fun markSeen(unlocks: List<*>)

    companion object {
        /** Records nothing. */
        val Never: UnlocksSeen = object : UnlocksSeen {
            // Deliberately ignores the list, including an empty one.
            override fun markSeen(unlocks: List<*>) = Unit
        }
    }
}
