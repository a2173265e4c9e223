package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * What the top region's centrepiece shows over the top background. [None]
 * renders nothing.
 */
@Serializable
@Deprecated("Use TopCentrepieceMode instead.")
enum class TopCentrepiece { Banner, FloatingLogo, BoxArt, Box3d, Media, Title, None }
