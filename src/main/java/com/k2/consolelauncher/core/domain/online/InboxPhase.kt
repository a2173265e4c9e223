package com.k2.consolelauncher.core.domain.online

/**
 * The inbox's load phase, so the screen tells its states apart. A failed load with an empty inbox must not
 * render as the "no conversations yet" empty state.
 */
enum class InboxPhase { Loading, Ready, Failed, SignedOut }
