package com.k2.consolelauncher.core.domain.online

/**
 * Everything a Report sheet needs at once. [alsoBlock] asks to block the author as well.
 */
data class ReportRequest(
    val target: ReportTarget,
    val reason: SafetyReportReason,
    val note: String,
    val alsoBlock: Boolean,
) {
    // Only the reason is printed; `note` is user-typed free text.
    override fun toString() = "ReportRequest($reason)"
}
