package com.k2.consolelauncher.core.model

/**
 * Raw display facts. No verdicts and no labels in here; these are the numbers, kept apart
 * so [classify] stays a pure function. [name] is the system's own display name.
 */
data class DisplayFacts(
    val id: Int,
    val name: String?,
    val type: Int?,
    val flags: Int,
    val state: Int?,
    val widthPx: Int,
    val heightPx: Int,
    val densityDpi: Int,
    val valid: Boolean,
    val hasProductInfo: Boolean,
    // The display's owner identity, when known.
    val ownerPackage: String?,
    val ownerUid: Int?,
)
