package com.k2.consolelauncher.shortcuts.presentation

/**
 * Reports the launched shortcut to the dialog callbacks.
 */
internal fun launchedCallbackRecord(
    callbacks: ShortcutCallbacks,
    state: ShortcutViewState
) {
    // Reports the shortcut id, not the id of any display chosen during launch.
    val launchTarget = state.id
    callbacks.dialogCallbacks.onLaunched(launchTarget)
}
