package com.k2.consolelauncher.core.domain.online

/** What a report is about, plus the author details the sheet shows. */
data class ReportTarget(
    val context: ReportContext,
    val targetId: String,
    val authorId: String,
    val authorName: String,
) {
    // Only the context is printed; ids and names are left out.
    override fun toString() = "ReportTarget(${context.name})"
}
