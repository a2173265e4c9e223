package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The per-entry art declaration: the hero, logo and icon candidate of one entry. A null slot
 * declares no candidate for that role.
 */
@Serializable
data class ArtEntrySpec(
    val hero: String? = null,
    val logo: String? = null,
    val icon: String? = null,
)
