package com.k2.consolelauncher.ui.theme.validation

/**
 * A single validation problem. `code` is a short machine-readable token
 * (see [ValidationCodes]); `message` is the human-readable description;
 * `fix` is the remediation hint.
 */
data class Issue(
    val path: String,
    val severity: Severity,
    val code: String,
    val message: String,
    val fix: String
)
