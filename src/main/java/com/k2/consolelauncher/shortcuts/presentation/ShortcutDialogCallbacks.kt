package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable

/**
 * Callbacks for dialog interactions
 */
internal interface ShortcutDialogCallbacks {
    fun showState(state: ShortcutDialogState)
    fun onAddShortcut(shortcutId: String)

    fun onRemoveHome(shortcutId: String)

    fun onUninstall(shortcutId: String)

    fun onResize(shortcutId: String)

    fun onOptions(shortcutId: String)

    /**
     * Default does nothing, so implementers need only override it when dismissal needs handling.
     */
    fun onDismiss() {}

    /** A launch from the launch dialog went through; by default the dialog closes. */
    fun onLaunched(shortcutId: String) = showState(ShortcutDialogState.None)

    /** A launch from the launch dialog was cancelled or failed; by default the dialog closes. */
    fun onCancelled(shortcutId: String) = showState(ShortcutDialogState.None)

    /** Draws a [ShortcutDialogState.Custom] dialog; no caller in this tree provides custom dialogs. */
    @Composable
    fun ShowCustom(shortcutId: String) {}
}
