/*
 * Pairs a library game id with the list of its file URIs.
 */
package com.k2.consolelauncher.core.domain

import android.net.Uri

data class LibraryGameFiles(val id: String, val files: List<Uri>)
