/*
 * Result of checking a picked folder: either a copy plan or the reason for rejection.
 */
package com.k2.consolelauncher.shortcuts.data

internal sealed interface EsdeMediaSelectionValidation {
    data class Valid(
        val plan: EsdeMediaImportPlan,
    ) : EsdeMediaSelectionValidation

    data class Invalid(
        val reason: EsdeMediaInvalidReason,
    ) : EsdeMediaSelectionValidation
}
