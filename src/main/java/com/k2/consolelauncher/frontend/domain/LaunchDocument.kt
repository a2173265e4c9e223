package com.k2.consolelauncher.frontend.domain

import android.net.Uri

/**
 * The document a launched game needs to read: its path together with the Uri to open it by.
 */
sealed interface LaunchDocument {
    val path: String

    /** A document reached by its file path, optionally also through a provider Uri. */
    data class FileBacked(
        override val path: String,
        val providerUri: Uri?,
        /**
         * The folder this document lies under, if known
         */
        val folderUri: Uri? = null,
    ) : LaunchDocument

    /**
     * A document reached through a granted Uri.
     */
    data class Granted(
        override val path: String,
        override val uri: Uri,
    ) : LaunchDocument

    /**
     * Granted declares its own uri, which overrides this getter; FileBacked uses providerUri, so
     * uri is null only for a FileBacked document without one.
     */
    val uri: Uri? get() =
        when (this) {
            is FileBacked -> providerUri
            is Granted -> uri
        }
}
