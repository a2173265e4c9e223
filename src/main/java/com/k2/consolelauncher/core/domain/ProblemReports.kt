package com.k2.consolelauncher.core.domain

/**
 * Storage and delivery of problem reports, addressed by report code.
 */
interface ProblemReports {
	suspend fun loadDrafts(): List<BuiltReport>

	suspend fun saveReport(report: BuiltReport): SaveReportResult

	suspend fun listReports(): List<ReportMeta>

	suspend fun submitReport(request: ReportRequest): ReportSendResult

	/**
	 * Sends an already built report under the given code.
	 */
	suspend fun uploadReport(report: BuiltReport, code: String): ReportSendResult

	suspend fun deleteReport(code: String): Boolean

	fun clearDrafts()
}
