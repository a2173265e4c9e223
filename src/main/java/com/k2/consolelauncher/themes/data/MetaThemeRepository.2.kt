package com.k2.consolelauncher.themes.data

/**
 * Compares two version strings (e.g. "0.2.10" vs "0.2.9").
 *
 * Each component is compared numerically. Components that are not plain integers, and
 * components missing from the shorter version, count as 0.
 *
 * @return negative if [versionA] < [versionB], zero if equal, positive if
 * [versionA] > [versionB].
 */
internal fun compareVersions(versionA: String, versionB: String): Int {
    val partsA = versionA.split('.').map { it.toIntOrNull() ?: 0 }
    val partsB = versionB.split('.').map { it.toIntOrNull() ?: 0 }
    val length = maxOf(partsA.size, partsB.size)
    for (i in 0 until length) {
        val a = partsA.getOrElse(i) { 0 }
        val b = partsB.getOrElse(i) { 0 }
        if (a != b) return a.compareTo(b)
    }
    return 0
}
