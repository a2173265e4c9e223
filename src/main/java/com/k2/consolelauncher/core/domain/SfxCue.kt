package com.k2.consolelauncher.core.domain

/**
 * A UI sound cue. [key] names the cue in sound-pack manifests and is the file stem of a custom
 * cue sound; [volumeScale] scales the cue against the sound-effects volume.
 */
enum class SfxCue(val key: String, val volumeScale: Float = 1f) {
    Click("click"),
    Button("button"),
    MinorButton("minor_button"),
    ToggleButton("toggle_button"),
    ToggleOn("toggle_on"),
    ToggleOff("toggle_off"),
    Confirm("confirm"),
    Secondary("secondary"),
    Close("close"),
    Popup("popup"),
    Maximize("maximize"),
    Transition("transition"),
    Launch("launch"),
    Notification("notification"),
    Success("success"),
    Warning("warning"),
    Error("error"),
    DragTick("drag_tick"),
    ;

    companion object {
        /** The cue whose manifest [key] this is, or null. */
        fun fromKey(key: String): SfxCue? = entries.firstOrNull { it.key == key }

        /** The cue for a file stem: its key or its name, ignoring case; null when none matches. */
        fun fromName(name: String): SfxCue? =
            entries.firstOrNull { it.key.equals(name, ignoreCase = true) || it.name.equals(name, ignoreCase = true) }
    }
}
