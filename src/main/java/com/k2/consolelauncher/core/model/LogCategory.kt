package com.k2.consolelauncher.core.model

/**
 * Areas a [ClLog] record belongs to. The diagnostic recorder keeps one minimum level per category,
 * indexed by ordinal.
 */
enum class LogCategory {
    App,
    Core,
    Storage,
    Online,
    Ra,
    Ui,
    Input,
    Frame,
    Audio,
    Video,
    Cast,
}
