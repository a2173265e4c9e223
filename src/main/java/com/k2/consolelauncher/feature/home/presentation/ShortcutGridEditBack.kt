/*
 * Delegates to handleEditBack with the session and callback given at construction.
 */
package com.k2.consolelauncher.feature.home.presentation

internal class ShortcutGridEditBack(
    private val session: ShortcutListSession,
    private val onEditBack: (Any?) -> Unit,
) {
    operator fun invoke() {
        handleEditBack(session, onEditBack)
    }
}
