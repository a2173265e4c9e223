package com.k2.consolelauncher.settings.presentation.pages

/**
 * working lets the panel reflect an export in progress; onExport starts it.
 */
data class LogExportPanel(val working: Boolean, val onExport: () -> Unit)
