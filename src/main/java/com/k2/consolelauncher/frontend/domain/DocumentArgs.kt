package com.k2.consolelauncher.frontend.domain

import android.net.Uri

/**
 * Launch arguments for a document, together with the URIs the launch should grant
 * access to, or the fact that no URI was available.
 */
sealed interface DocumentArgs {
    /**
     * grantFolderUri defaults to null, so most callers only need the document URI.
     */
    data class Filled(
        val args: String,
        /** What the intent is granted access to, or null. */
        val grantUri: Uri?,
        val grantFolderUri: Uri? = null,
    ) : DocumentArgs

    /**
     * Returned when no URI exists to grant, so callers can tell it apart from a launch that needs
     * no grant.
     */
    data object UriUnavailable : DocumentArgs
}
