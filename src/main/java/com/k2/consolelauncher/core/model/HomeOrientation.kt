package com.k2.consolelauncher.core.model

/** The cards a portrait layout offers; Lounge only when allowed. */
fun themesFor(layout: PortraitLayout, loungeAllowed: Boolean): List<HomeThemes> = when (layout.ordinal) {
    // Matched by declaration order of PortraitLayout.
    0 -> buildList { add(HomeThemes.Canvas); add(HomeThemes.Stream) }
    // Only this layout can offer Lounge, and only when allowed.
    1 -> buildList {
        add(HomeThemes.Canvas); add(HomeThemes.Stream); if (loungeAllowed) add(HomeThemes.Lounge)
    }
    else -> throw NoWhenBranchMatchedException()
}

/** Whether the resolved layout pins the info screen: only on a single device with
 *  [PortraitLayout.InfoScreenOnTop]. */
fun isInfoScreenPinned(enabled: Boolean, devices: Int, layout: PortraitLayout) =
    enabled && devices <= 1 && layout == PortraitLayout.InfoScreenOnTop

/** The theme a panel shows. Portrait goes through [sanitizeTheme]; landscape
 *  replaces a disallowed Lounge with Spotlight. */
fun resolveTheme(
    settings: HomeSettings,
    portrait: Boolean,
    devices: Int,
    loungeAllowed: Boolean,
): HomeThemes {
    // Portrait also checks the layout and device count; landscape checks only whether Lounge is
    // allowed.
    if (portrait) {
        return sanitizeTheme(settings.portraitHome, settings.portraitLayout, devices, loungeAllowed)
    }
    // Landscape falls back to Spotlight, not Stream as in portrait.
    val theme = settings.currentHomeTheme
    return if (theme == HomeThemes.Lounge && !loungeAllowed) HomeThemes.Spotlight else theme
}

/** Whether a surface of the given size is taller than wide. */
fun isPortrait(width: Float, height: Float): Boolean = height > width

/** Falls back to Stream when Lounge is not allowed, or when a single device's
 *  layout cannot show [theme] ([themesFor]). */
fun sanitizeTheme(
    theme: HomeThemes, portraitLayout: PortraitLayout,
    deviceCount: Int, loungeAllowed: Boolean,
): HomeThemes = when {
    // Checked first, so a disallowed Lounge becomes Stream even with several devices.
    theme == HomeThemes.Lounge && !loungeAllowed -> HomeThemes.Stream
    // With two or more devices the layout's card list is not consulted.
    deviceCount <= 1 && theme !in themesFor(portraitLayout, loungeAllowed) -> HomeThemes.Stream
    else -> theme
}
