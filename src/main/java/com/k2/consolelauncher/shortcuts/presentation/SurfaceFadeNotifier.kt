package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.MutableState

/** Invokes [onVisibleChange] with the negated [isVisible] while [hasSettled] is set. */
internal fun surfaceFadeNotifier(
    isVisible: Boolean,
    onVisibleChange: ((Boolean) -> Unit)?,
    hasSettled: MutableState<Boolean>,
) {
    // Nothing is reported until hasSettled is set, so changes before settling are dropped rather
    // than queued.
    if (hasSettled.value) onVisibleChange?.invoke(!isVisible)
}
