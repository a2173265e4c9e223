package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A display mode a pack can ship explicit token sets for. */
@Serializable
enum class PackMode { Dark, Light }
