package com.k2.consolelauncher.core.presentation.settings

/** State of the advanced (hidden) settings tier: [shown] is true once the hidden rows are in view, [hiddenCount] is
 *  the count in the footer label, [onRequestShow] asks to show the hidden rows. [Default] has [shown] = true, so the
 *  footer never renders with it. */
class AdvancedSettings(
    val shown: Boolean,
    val hiddenCount: Int = 0,
    val hiddenSections: Set<String> = emptySet(),
    val onRequestShow: () -> Unit = {},
    // Bumped to move focus to the footer. 0 = never; the footer requests focus only when this is > 0.
    val focusFooter: Int = 0,
) {
    // Default is what the composition local falls back to, so screens that provide no state never
    // show the footer.
    companion object {
        /** Shown state, so the footer never renders. */
        val Default = AdvancedSettings(shown = true)
    }
}
