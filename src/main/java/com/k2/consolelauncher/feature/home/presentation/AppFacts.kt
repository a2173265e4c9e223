package com.k2.consolelauncher.feature.home.presentation

/** Read-only facts about an app. Every field is nullable: a value that is not known is null. */
internal data class AppFacts(val version: String?, val sizeBytes: Long?, val installedMs: Long?,
                             /** Optional full package name. */
                             val packageName: String? = null)
