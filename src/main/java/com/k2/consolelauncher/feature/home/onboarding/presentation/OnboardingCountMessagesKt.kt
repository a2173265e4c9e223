package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.content.res.Resources

/**
 * Picks the plural form for count and also passes count as the format argument.
 */
internal fun Resources.formatCountMessage(count: Int): String =
    getQuantityString(2131755011, count, count)
