package com.k2.consolelauncher.updater

/** Commits a session of a given [SessionKind]. */
interface SessionCommitter {
    /**
     * Returns an Int result; the meaning of the value is left to the implementation.
     */
    fun commit(sets: List<*>, recoveryEnabled: Boolean, kind: SessionKind): Int
}
