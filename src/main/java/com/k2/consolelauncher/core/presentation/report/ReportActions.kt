/*
 * Groups ten callback lambdas into one immutable value, so a caller can pass them as a single
 * argument.
 */
package com.k2.consolelauncher.core.presentation.report

import com.k2.consolelauncher.core.domain.ReportCategory

/**
 * As a data class, two instances are equal only when every corresponding lambda is equal.
 */
data class ReportActions(
    val onCategory: (ReportCategory) -> Unit,
    val onNote: (String) -> Unit,
    val onToggle: (String) -> Unit,
    val onRemoveImage: (String) -> Unit,
    val onPickPhotos: () -> Unit,
    val onSend: () -> Unit,
    val onSave: () -> Unit,
    val onRetry: () -> Unit,
    val onCopyCode: (String) -> Unit,
    val onPrivacy: () -> Unit,
)
