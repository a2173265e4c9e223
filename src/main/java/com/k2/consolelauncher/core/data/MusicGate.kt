/*
 * Gates music playback on five flags, which take effect only when update is called.
 */
package com.k2.consolelauncher.core.data

internal class MusicGate(
    private val startAction: () -> Unit,
    private val pauseAction: () -> Unit,
) {
    var visible = false; var enabled = true; var volume = 1f; var focused = false; var blocked = false
    fun update() {
        // Each call fires exactly one action, even when the state has not changed.
        if (visible && enabled && volume > 0f && focused && !blocked) startAction() else pauseAction()
    }
}
