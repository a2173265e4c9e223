package com.k2.consolelauncher.romm.download

// State of a planned target file that is already on disk.
sealed interface Existing {
    data object AlreadyInstalled : Existing
    /**
     * The target name is taken by another file, unlike AlreadyInstalled, which means the same file
     * is present.
     */
    data object Different : Existing            // a different file occupies the target name
    data object Absent : Existing
}
