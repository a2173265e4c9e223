package com.k2.consolelauncher.core.model.smart

/** Evaluator helpers for smart folders. */
object SmartFolderEvaluator {
    /** Whether [value] and [needle], both trimmed, are equal ignoring case; `false` when [value] is null. */
    fun containsIgnoreCase(
        value: String?,
        needle: String,
    ): Boolean = value != null && value.trim().equals(needle.trim(), ignoreCase = true)
}
