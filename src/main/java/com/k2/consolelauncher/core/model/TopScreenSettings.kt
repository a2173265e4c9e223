/*
 * Groups the top screen's appearance choices into one immutable serializable value. When it is
 * decoded, any property missing from the input takes its default.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental. The other properties follow the
 * format's own rule, and kotlinx Json leaves out values equal to their defaults unless set to
 * encode them.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TopScreenSettings(
    /** Always written out, even when it holds the default. */
    @EncodeDefault
    val background: TopBackground = TopBackground.Video,
    val vignette: TopVignette = TopVignette.Off,
    val centrepiece: TopCentrepiece = TopCentrepiece.FloatingLogo,
    val centrepieceMode: TopCentrepieceMode = TopCentrepieceMode.Art,
    val logoSizePercent: Int = 60,
    val logoAnimation: TopLogoAnimation = TopLogoAnimation.Float,
    val backgroundTransitionKind: TopBackgroundTransition = TopBackgroundTransition.Fade,
    val contentTransitionKind: TopContentTransition = TopContentTransition.FollowGrid,
    val idleDim: TopIdleDim = TopIdleDim.Off,
)
