package com.k2.consolelauncher.settings.presentation.pages

/**
 * "Export logs" row state: [working] while the export runs (disables the row and shows a
 * progress indicator), [onExport] starts the export.
 */
data class LogExportPanel(val working: Boolean, val onExport: () -> Unit)
