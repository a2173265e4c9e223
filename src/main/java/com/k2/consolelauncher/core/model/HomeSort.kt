package com.k2.consolelauncher.core.model

/** Whether the drawer may sort: false only when both the landscape and the
 *  portrait panel resolve to Canvas. */
fun allowsSorting(settings: HomeSettings): Boolean =
    resolveTheme(settings, portrait = false, devices = 1, loungeAllowed = true) != HomeThemes.Canvas
        || resolveTheme(settings, portrait = true, devices = 1, loungeAllowed = true) != HomeThemes.Canvas

/** The sort a panel actually applies. On a canvas panel the stored sort is not used. */
fun sortTypeFor(settings: HomeSettings, portrait: Boolean) =
    if (resolveTheme(settings, portrait, devices = 1, loungeAllowed = true) == HomeThemes.Canvas) SortType.Default
    else settings.homeSortType
