package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Which image types the artwork settings offer. */
@Serializable
enum class ArtFilter {
    InUse,
    All,
}
