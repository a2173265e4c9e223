/*
 * Pairs a platform short name with the name shown for adding it.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.core.model.PlatformShortName

data class AddablePlatform(
    val shortName: PlatformShortName,
    val displayName: String,
)
