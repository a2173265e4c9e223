package com.k2.consolelauncher.core.domain.online

/** The scan result the import screen previews before anything is uploaded. */
data class ImportPreviewUi(
    val outcome: TransferOutcome,
    val matched: List<ImportCandidateUi> = emptyList(),
    /** Save paths the picked folder turned up but this game does not use. */
    val unmatched: List<String> = emptyList(),
    /** Paths that may or may not belong to this game; they are listed, not imported. */
    val ambiguous: List<String> = emptyList(),
    /** States that were left out of the import. */
    val skipped: List<String> = emptyList(),
    /** True once a state is found, even before it is backed up. */
    val statesPending: Boolean = false,
)
