/*
 * Pairs a file's path under the chosen root with its import target path.
 */
package com.k2.consolelauncher.shortcuts.data

internal data class EsdeMediaCopyOperation(
    val sourceRelativePath: List<String>,
    val targetRelativePath: List<String>,
)
