/*
 * Builds search and sort keys by NFD decomposition, deletion of combining marks and lowercasing;
 * sortKey puts '0' in front when the name does not start with a-z, so those names sort first.
 */
package com.k2.consolelauncher.core.domain

import java.text.Normalizer

val diacriticPattern = Regex("\\p{M}+")

fun sortKey(name: String): String {
    val t = name.trim()
    val group = if (initialLetter(t) == '#') '0' else '1'
    return group + normalizeForSearch(t)
}

fun normalizeForSearch(t: String): String =
    diacriticPattern.replace(Normalizer.normalize(t, Normalizer.Form.NFD), "").lowercase()

fun initialLetter(name: String): Char {
    val base = normalizeForSearch(name.trim().firstOrNull()?.toString().orEmpty())
    val c = base.firstOrNull()
    // Example: "Éclair" gives 'E' and sort key "1eclair"; "2048" gives '#' and "02048".
    return if (c != null && c in 'a'..'z') c.uppercaseChar() else '#'
}
