/*
 * Carries the inputs for building a report, filled by ReportFlow from enabled rows.
 */
package com.k2.consolelauncher.core.domain

class ReportRequest(
	val category: ReportCategory,
	val note: String,
	val contentSets: List<String>,
	val images: List<ReportImage>,
	val includeScreenshot: Boolean,
)
