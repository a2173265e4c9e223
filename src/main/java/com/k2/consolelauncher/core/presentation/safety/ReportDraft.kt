/*
 * Holds an unsent report's reason, note and block flag, with a Compose Saver that flattens it to a
 * three-item list for state restoration.
 */
package com.k2.consolelauncher.core.presentation.safety

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.k2.consolelauncher.core.domain.online.SafetyReportReason

/**
 * The in-progress, unsent report.
 */
data class ReportDraft(
    val reason: SafetyReportReason? = null,
    val note: String = "",
    val alsoBlock: Boolean = false,
) {
    companion object {
        /**
         * The order reason, note, alsoBlock must match between save and restore. A null reason
         * stays null, and the reason is restored by enum name through valueOf, which throws if the
         * name matches no constant.
         */
        val Saver: Saver<ReportDraft, Any> =
            listSaver(
                save = { draft -> listOf(draft.reason?.name, draft.note, draft.alsoBlock) },
                restore = { list ->
                    ReportDraft(
                        reason = (list[0] as String?)?.let { type -> SafetyReportReason.valueOf(type) },
                        note = (list[1] as String?).orEmpty(),
                        alsoBlock = list[2] as Boolean,
                    )
                },
            )
    }
}
