package com.k2.consolelauncher.shortcuts.domain

/**
 * The add ("+") entity; its default id is `add_launchable`.
 */
@ConsistentCopyVisibility
public data class AddEntity internal constructor(
    override val id: String = DEFAULT_ID,
) : ShortcutEntity {
    /**
     * An AddEntity built with no id always gets "add_launchable".
     */
    public companion object {
        private val DEFAULT_ID = "add_launchable"
    }
}
