/*
 * Thumbnail store whose delete ignores every launch signature, so nothing is removed.
 */
package com.k2.consolelauncher.play.domain

internal object NoResumeThumbnails : ResumeThumbnailStore {
    override fun deleteThumbnail(launchSignature: String) = Unit
}
