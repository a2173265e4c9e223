package com.k2.consolelauncher.feature.home.presentation.home_menus

/** Visual tier of the logo. */
enum class LogoStyle {
    /** Icon-derived art as loaded, no modelled effects. */
    Flat,

    /** A padded silhouette with thresholded alpha. */
    Extrude,

    /** As [Extrude], plus a blurred alpha mask. */
    LitSolid,
}
