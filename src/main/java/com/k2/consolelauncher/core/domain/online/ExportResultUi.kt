/*
 * An export's outcome plus counts of saves, states, screenshots and bytes, each defaulting to
 * zero.
 */
package com.k2.consolelauncher.core.domain.online

data class ExportResultUi(
    val outcome: TransferOutcome,
    val saves: Int = 0,
    val states: Int = 0,
    val screenshots: Int = 0,
    val bytes: Long = 0,
)
