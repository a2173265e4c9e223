package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.shortcuts.domain.AppEntity
import java.util.Locale

/**
 * Orders apps by [label], trimmed and lowercased, falling back to the lowercased
 * package name when the label is blank.
 */
class OnboardingAndroidAppComparator(private val label: (AppEntity) -> String) : Comparator<AppEntity> {

    /**
     * Two apps with equal keys compare as zero, so their relative order depends on the sort used.
     */
    override fun compare(a: AppEntity, b: AppEntity): Int =
        compareValues(resolveSortKey(a), resolveSortKey(b))

    private fun resolveSortKey(entry: AppEntity): String {
        val displayName = label.invoke(entry).trim()
        // A label that is only whitespace counts as blank and falls back to the package name.
        return if (displayName.isNotEmpty()) displayName.lowercase(Locale.ROOT)
        else entry.packageName.lowercase(Locale.ROOT)
    }
}
