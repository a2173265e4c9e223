package com.k2.consolelauncher.core.presentation.report

/**
 * Groups every report callback into one value instead of ten separate lambda parameters.
 */
class ReportActions(
    val onCategory: (ReportCategory) -> Unit,
    val onNote: (String) -> Unit,
    val onToggle: (Boolean) -> Unit,
    val onRemoveImage: (Int) -> Unit,
    val onPickPhotos: () -> Unit,
    val onSend: () -> Unit,
    val onSave: () -> Unit,
    val onRetry: () -> Unit,
    val onCopyCode: (String) -> Unit,
    val onPrivacy: () -> Unit,
)
