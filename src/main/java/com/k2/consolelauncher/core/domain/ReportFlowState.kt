/*
 * Holds the report form's contents and stage as one immutable value, with checks for which rows
 * get sent and which actions are allowed.
 */
package com.k2.consolelauncher.core.domain

data class ReportFlowState(
	val rows: List<ReportRow> = emptyList(),
	val off: Set<String> = emptySet(),
	val note: String = "",
	val category: ReportCategory = ReportCategory.BUG,
	val images: List<ReportImage> = emptyList(),
	val stage: ReportStage = ReportStage.EDIT,
	val code: String = "",
	val toSave: BuiltReport? = null,
	val failure: ReportSendResult? = null,
) {
	fun enabledRows(): List<String> = ReportRows.rowIds.filter { isRowEnabled(it) && it !in off }
	fun isRowEnabled(id: String): Boolean = when (id) {
		ReportRows.NOTE -> note.isNotBlank()
		ReportRows.SCREENSHOTS -> images.isNotEmpty()
		else -> rows.isNotEmpty() && rows.any { it.id == id }
	}
	/**
	 * A note alone is not enough: another enabled row is needed, and only while in EDIT.
	 */
	fun hasContent(): Boolean = stage == ReportStage.EDIT && enabledRows().any { it != ReportRows.NOTE }
	val countImages: Int get() = images.count { it.picked }
	fun canAddImage(): Boolean = stage == ReportStage.EDIT && countImages < REPORT_IMAGES_MAX
}
