package com.k2.consolelauncher.controls

import kotlinx.serialization.Serializable

/** A salted PBKDF2 hash of a profile PIN (hex strings), as kept in profiles/pins.json. */
@Serializable
data class PinHash(
    val salt: String,
    val hash: String,
    val iterations: Int,
)
