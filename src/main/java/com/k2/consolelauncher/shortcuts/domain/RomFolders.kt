package com.k2.consolelauncher.shortcuts.domain

object RomFolders {
    /**
     * "/a/ b//c " gives [a, b, c]: blank and whitespace-only segments are dropped.
     */
    fun segments(relativePath: String): List<String> =
        relativePath.split('/').map(String::trim).filter(String::isNotEmpty)

    /**
     * The folders directly below [folderPath] ("" for the root) among the ROM folder [paths], as
     * relative paths, each once, sorted ignoring case: ["a/b", "a/c/d"] below "a" gives [a/b, a/c].
     */
    fun childFolders(paths: List<String>, folderPath: String): List<String> {
        val base = segments(folderPath)
        return paths.map(::segments)
            .filter { it.size > base.size && it.subList(0, base.size) == base }
            .map { (base + it[base.size]).joinToString("/") }
            .distinct()
            .sortedBy { it.lowercase() }
    }
}

