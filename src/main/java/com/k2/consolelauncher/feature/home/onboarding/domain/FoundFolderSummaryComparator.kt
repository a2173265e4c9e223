/*
 * Orders folder names case-insensitively by comparing their Locale.ROOT lowercase forms, so "b"
 * sorts before "C".
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import java.util.Locale

class FoundFolderSummaryComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(a.lowercase(Locale.ROOT), b.lowercase(Locale.ROOT))
}
