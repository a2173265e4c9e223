package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * The centrepiece mode chosen for the top region: [Art], [Title] or [None].
 */
@Serializable
enum class TopCentrepieceMode { Art, Title, None }
