package com.k2.consolelauncher.report

/** Supplies the diagnostic logs for a report. */
interface ReportLogSource {
    /** Snapshot of every diagnostic section. */
    fun load(): ReportLogs
}
