package com.k2.consolelauncher.core.presentation.chat

import com.k2.consolelauncher.core.domain.ChatMessage

/**
 * The chat features a host wires into [chatPane] (delete / report / block / quick replies and more).
 * The nullable ones may be null to omit just that feature.
 */
class ChatPaneActions(
    /** Delete a message; may be null. */
    val onDelete: ((ChatMessage) -> Unit)?,
    /** Report a message. */
    val onReport: (ChatMessage, String, String, Boolean) -> Unit,
    /** Start blocking the sender of a message. */
    val onBlock: (ChatMessage) -> Unit,
    /** Send a quick-reply preset; may be null. */
    val onQuick: ((String) -> Unit)?,
    /** Loads the image for a message; by default there is none. */
    val loadImage: suspend (ChatMessage) -> ByteArray? = { null },
    /** Hashes of the games already owned, or null. */
    val ownedHashes: Set<String>? = null,
    /** Open the shared-game picker; may be null. */
    val onShareGame: (() -> Unit)? = null,
    /** Open the shared-screenshot picker; may be null. */
    val onShareShot: (() -> Unit)? = null,
    /** Open a received shared game; returns an image for its preview, or null. May be null. */
    val onOpenGame: (suspend (ChatMessage) -> ByteArray?)? = null,
    /** Open a received shared game or screenshot; may be null. */
    val onOpenShared: ((ChatMessage) -> Unit)? = null,
)
