package com.k2.consolelauncher.core.domain.online

/** The import result the screen renders once the import finishes. */
data class ImportResultUi(
    val outcome: TransferOutcome,
    val copied: Int = 0,
    val unchanged: Int = 0,
    val keptLocal: List<String> = emptyList(),
    val failed: List<String> = emptyList(),
    val uploaded: Boolean = false,
)
