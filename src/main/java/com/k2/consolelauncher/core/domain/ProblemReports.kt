/*
 * Declares the report operations ReportFlow calls to load rows, build, send, write out and fetch
 * images; all but clearDrafts suspend.
 */
package com.k2.consolelauncher.core.domain

interface ProblemReports {
	suspend fun loadDrafts(): List<ReportRow>

	suspend fun saveReport(report: BuiltReport): ReportSendResult

	suspend fun listReports(): List<ReportImage>

	suspend fun submitReport(request: ReportRequest): BuiltReport

	suspend fun uploadReport(report: BuiltReport, code: String): Boolean

	suspend fun deleteReport(code: String): ReportImage?

	fun clearDrafts()
}
