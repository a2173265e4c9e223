package com.k2.consolelauncher.core.domain

/** Kind of a chat message. */
enum class ChatKind {
    /**
     * Order matters only if ordinals are stored; appending keeps existing ordinals.
     */
    Text,
    Quick,
    Game,
    Shot,
    Deleted,
    Removed,
}
