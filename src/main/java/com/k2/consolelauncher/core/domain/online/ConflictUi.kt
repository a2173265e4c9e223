/*
 * Ties one conflict id and save to this device's copy and the other device's copy.
 */
package com.k2.consolelauncher.core.domain.online

data class ConflictUi(
    val conflictId: String,
    val gameId: String,
    val save: SaveRef,
    val thisDevice: ConflictSideUi,
    val otherDevice: ConflictSideUi,
)
