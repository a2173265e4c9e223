package com.k2.consolelauncher.report

/** A snapshot of the diagnostics collected for a report. */
class ReportLogs(
    val system: String,
    val appLog: String,
    val warnings: String,
    val logcat: String,
)
