package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.annotation.StringRes
import com.k2.consolelauncher.R

/**
 * Home-screen context hint actions, each with a label resource and a display priority.
 */
internal enum class HomeHintAction(@param:StringRes val label: Int, val priority: Int) {
    /**
     * Options and Swap share priority 50, so priority alone does not order them against each
     * other.
     */
    Options(R.string.home_hint_options, 50),
    Select(R.string.home_hint_select, 100),
    Swap(R.string.home_hint_swap, 50),
}
