package com.k2.consolelauncher.core.model

/** Status colour roles a theme pack may set in its colour maps; [key] is the map key. */
enum class StatusRole {
    Success,
    OnSuccess,
    Warning,
    OnWarning;

    /** The key, e.g. "onSuccess". */
    val key: String get() = name.replaceFirstChar { it.lowercaseChar() }
}
