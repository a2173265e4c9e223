/*
 * One type folder within a subfolder; path joins both with a slash.
 */
package com.k2.consolelauncher.shortcuts.data

data class ArtworkScope(val subfolder: String, val folderName: String) {
    val path: String get() = "$subfolder/$folderName"
}
