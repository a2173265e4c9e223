package com.k2.consolelauncher.play.domain

/**
 * Keyed by launch signature; NoResumeThumbnails ignores every deletion.
 */
interface ResumeThumbnailStore {
    /** Deletes the saved-game thumbnail keyed by [launchSignature]. */
    fun deleteThumbnail(launchSignature: String)
}
