package com.k2.consolelauncher.core.domain.online

/** The message-sharing sources of a build. */
interface MessageShareSources {
    /** The empty, inert fallback. */
    object None : MessageShareSources
}
