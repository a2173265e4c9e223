package com.k2.consolelauncher.shortcuts.presentation

/**
 * Set download to null when the sheet shows no download section.
 */
data class GameSheetPlan(
    val playOn: List<PlayRow>,
    val download: DownloadPlan?,
    // Where focus should open when the sheet appears.
    val focus: SheetFocus,
)
