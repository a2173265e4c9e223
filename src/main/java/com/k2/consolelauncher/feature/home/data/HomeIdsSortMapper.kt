package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.sortTypeFor

/**
 * Maps the home settings and the portrait flag to the home ids via [sortTypeFor].
 */
internal fun homeSortTypeFor(home: HomeSettings, portrait: Boolean) = sortTypeFor(home, portrait)
