package com.k2.consolelauncher.core.github

/**
 * One changelog block: its [markdown] under at most one [section]
 * ([section] = null when it has none).
 */
data class ChangelogGroup(val section: ChangelogSection?, val markdown: String)
