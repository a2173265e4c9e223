package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A single asset file in a pack: its path and the sha256 hash of its contents. */
@Serializable
data class PackFile(val path: String, val sha256: String)
