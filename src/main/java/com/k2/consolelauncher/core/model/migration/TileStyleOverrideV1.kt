/*
 * Holds optional V1 tile style overrides; every field defaults to null, so data lacking any of
 * them still decodes.
 */
package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.IconShape
import com.k2.consolelauncher.core.model.IconShapeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TileStyleOverrideV1(
    val size: Float? = null,
    @Serializable(with = IconShapeSerializer::class)
    val cornerShape: IconShape? = null,
    val showBackground: Boolean? = null
)
