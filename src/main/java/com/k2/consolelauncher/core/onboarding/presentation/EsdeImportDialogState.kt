/*
 * Pairs a message with a Float progress value, both read-only.
 */
package com.k2.consolelauncher.core.onboarding.presentation

internal data class EsdeImportDialogState(
    val message: String,
    val progress: Float,
)
