/*
 * Adapts the log-export collector to ReportLogSource: each load calls collectSections once and
 * copies its four text sections into a ReportLogs.
 */
package com.k2.consolelauncher.report

import com.k2.consolelauncher.settings.logexport.LogExport

/** Reuses the log-export collector for the report's diagnostics. */
class ExportReportLogSource(private val logExport: LogExport) : ReportLogSource {

    override fun load(): ReportLogs {
        val sections = logExport.collectSections()
        return ReportLogs(
            system = sections.system,
            appLog = sections.appLog,
            warnings = sections.warnings,
            logcat = sections.logcat,
        )
    }
}
