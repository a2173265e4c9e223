/*
 * Bundles an overall pass flag with per-token results and any issues found.
 */
package com.k2.consolelauncher.ui.theme.validation

data class ValidationReport(
    val ok: Boolean,
    val tokens: List<TokenResult>,
    val issues: List<Issue>,
)
