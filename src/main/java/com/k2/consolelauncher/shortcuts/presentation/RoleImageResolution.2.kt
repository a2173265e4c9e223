package com.k2.consolelauncher.shortcuts.presentation

/**
 * A null model with resolved true differs from a lookup that is still pending.
 */
data class RoleImageResolution(
    val model: ImageModel?,
    val resolved: Boolean,
)
