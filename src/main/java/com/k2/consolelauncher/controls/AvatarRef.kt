package com.k2.consolelauncher.controls

import kotlinx.serialization.Serializable

/**
 * A reference to an avatar asset by its id.
 */
@Serializable
data class AvatarRef(val id: String)
