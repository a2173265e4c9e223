package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.LaunchSource

/**
 * Callbacks for shortcut interactions. The source-tagged launch falls back to [launch].
 */
interface ShortcutInteractionCallbacks {
    /**
     * Default forwards to onClick, so implementers need only override onClick.
     */
    fun click(id: String) {
        onClick(id)
    }

    /**
     * The source is dropped by default; override to make use of it.
     */
    fun launchWithSource(id: String, source: LaunchSource) {
        launch(id)
    }

    fun onClick(id: String)

    fun launch(id: String)

    fun onLongClick(id: String)

    /**
     * The tile took focus. Default does nothing, so implementers need only override it when focus
     * needs tracking.
     */
    fun onFocused(id: String) {}
}
