package com.k2.consolelauncher.core.presentation.safety

/** State of the Terms sheet: a non-null state means the sheet is shown; `accepting` is true while an accept is
 *  in flight; `error` is the inline error to show on the sheet. */
internal data class TermsSheetState(
    val accepting: Boolean = false,
    val error: com.k2.consolelauncher.core.presentation.safety.TermsError? = null,
)
