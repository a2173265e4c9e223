package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Upper bound on picked images per report.
 */
const val REPORT_IMAGES_MAX: Int = 3

class ReportFlow(
	private val reports: ProblemReports,
	private val scope: CoroutineScope,
) {
	val state = MutableStateFlow(ReportFlowState())
	val stateFlow = state.asStateFlow()

	private var screenshotsEnabled = false
	private var started = false

	fun start(screenshotsEnabled: Boolean) {
		// Only the first call takes effect; later calls keep the first screenshotsEnabled value.
		if (started) return
		started = true
		this.screenshotsEnabled = screenshotsEnabled

		// load the drafts and the listed images side by side
		scope.launch {
			// A failed load shows no drafts instead of an error.
			val drafts = runCatching { reports.loadDrafts() }.getOrDefault(emptyList())
			state.update { it.copy(rows = drafts) }
		}
		scope.launch {
			val listed = runCatching { reports.listReports() }.getOrDefault(emptyList())
			state.update {
				// This runs concurrently with the draft load. Picked images added before the
				// listing finishes are kept ahead of it; earlier non-picked entries are replaced.
				val pickedImages = it.images.filter { image -> image.picked } // keep only the picked images
				it.copy(images = pickedImages + listed) // then append the listed ones
			}
		}
	}

	fun setCategory(category: ReportCategory) = state.update { it.copy(category = category) }

	fun setNote(note: String) = state.update { it.copy(note = note) }

	// switches a section row on or off
	fun toggle(id: String) = state.update { it.copy(off = if (id in it.off) it.off - id else it.off + id) }

	fun removeImage(id: String) = state.update { it.copy(images = it.images.filterNot { image -> image.id == id }) }

	// after a failure, goes back to editing with the same content
	fun retry() = state.update { if (it.stage == ReportStage.FAILED) it.copy(stage = ReportStage.EDIT, failure = null) else it }

	fun addPicked(paths: ArrayList<String>) {
		scope.launch {
			for (path in paths) {
				if (!state.value.canAddImage()) break
				val image = runCatching { reports.deleteReport(path) }.getOrNull() ?: continue
				// The limit is re-checked inside update because another update may have added an
				// image since the check above.
				state.update { if (it.canAddImage()) it.copy(images = it.images + image) else it } // append it
			}
		}
	}

	// writes the built report to the picked destination; a null uri goes back to editing
	fun destinationPicked(uri: String?) {
		// Acts only while asking for a destination with a built report held; any other stage makes
		// the call a no-op, so a repeated callback does nothing.
		val built = state.value.let { if (it.stage == ReportStage.ASK_DESTINATION) (it.toSave ?: return) else return }
		if (uri == null) { state.update { it.copy(stage = ReportStage.EDIT, toSave = null) }; return }
		state.update { it.copy(stage = ReportStage.WORKING) } // show the working state
		scope.launch {
			val ok = runCatching { reports.uploadReport(built, uri) }.getOrDefault(false)
			state.update {
				if (ok) it.copy(stage = ReportStage.SAVED, toSave = null)
				else it.copy(stage = ReportStage.FAILED, failure = ReportSendResult.FAILED, toSave = null)
			}
		}
	}

	// builds the report, then asks where to save it
	fun saveAsFile() {
		val current = state.value
		if (!current.hasContent()) return
		state.update { it.copy(stage = ReportStage.WORKING) }
		scope.launch {
			// Builds from the snapshot taken before WORKING was set, so later edits are not
			// included.
			val built = build(current)
			state.update {
				if (built == null) {
					it.copy(stage = ReportStage.FAILED, failure = ReportSendResult.FAILED)
				} else {
					it.copy(stage = ReportStage.ASK_DESTINATION, code = built.code, toSave = built)
				}
			}
		}
	}

	// builds the report and sends it
	fun send() {
		val current = state.value
		if (!current.hasContent()) return
		state.update { it.copy(stage = ReportStage.WORKING) }
		scope.launch {
			val built = build(current)
			if (built == null) return@launch state.update { it.copy(stage = ReportStage.FAILED, failure = ReportSendResult.FAILED) }
			// A thrown exception is treated the same as a FAILED result.
			val result = runCatching { reports.saveReport(built) }.getOrDefault(ReportSendResult.FAILED)
			state.update { if (result == ReportSendResult.SENT) it.copy(stage = ReportStage.SENT, code = built.code) else it.copy(stage = ReportStage.FAILED, failure = result) }
		}
	}

	// images are only attached when the "screenshots" row is enabled
	private suspend fun build(state: ReportFlowState): BuiltReport? {
		// Any exception becomes null, which callers report as FAILED.
		return runCatching {
			reports.submitReport(state.run {
				ReportRequest(
					category = category,
					note = note,
					contentSets = enabledRows(),
					images = if (enabledRows().contains("screenshots")) images else emptyList(),
					includeScreenshot = screenshotsEnabled
				)
			})
		}.getOrNull()
	}
}
