package com.k2.consolelauncher.shortcuts.domain

object RomFolders {
    /**
     * "/a/ b//c " gives [a, b, c]: blank and whitespace-only segments are dropped.
     */
    fun segments(relativePath: String): List<String> =
        relativePath.split('/').map(String::trim).filter(String::isNotEmpty)
}
