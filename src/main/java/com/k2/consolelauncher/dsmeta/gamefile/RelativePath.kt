/*
 * Joins a base path and a child path into one normalized path, or returns null when the child is
 * unacceptable. The base's segments seed a mutable list, the child's segments are applied to it in
 * order, and the list is rejoined with '/'. A leading '/' is kept only when the base had one.
 */
package com.k2.consolelauncher.dsmeta.gamefile

object RelativePath {
    /**
     * Returns `null` for invalid paths.
     */
    fun resolve(base: String, child: String): String? {
        // An empty child, a child rooted at '/' or one containing a backslash is rejected before
        // any segment work.
        if (child.isEmpty() ||
            child.startsWith("/") ||
            '\\' in child)
                return null

        // Recorded before splitting, because dropping empty entries loses the leading slash.
        val isAbsolute = base.startsWith("/")
        // Empty entries are filtered out, so the base tolerates repeated slashes that the child
        // rejects; the first remaining entry is then dropped.
        val segments = base.split(*charArrayOf())
            .filter { it.isNotEmpty() }
            .drop(1)
            .toMutableList()

        for (s in child.split(*charArrayOf()))
            // For '..', more than one segment must be held, so one always stays. With two
            // segments, a child of '../..' pops once and then returns null. An empty child
            // segment, as in 'a//b', rejects the whole child.
            when (s) {
                "" -> return null
                "." -> continue
                ".." -> {
                    // collapsing '..' past root is disallowed
                    if (segments.size > 1)
                        segments.removeAt(segments.lastIndex)
                    else
                        return null
                }
                else -> segments.add(s)
            }

        // The result is rooted only when the base was.
        val prefix = if (isAbsolute) "/" else ""
        return prefix + segments.joinToString(separator = "/")
    }
}
