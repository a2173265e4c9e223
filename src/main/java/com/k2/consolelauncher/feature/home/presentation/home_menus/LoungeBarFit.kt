package com.k2.consolelauncher.feature.home.presentation.home_menus

/**
 * [Full] → [IconSearch] → [IconSearchScrollingTabs], from widest to narrowest bar layout.
 */
internal enum class LoungeBarFit {
    Full,
    IconSearch,
    IconSearchScrollingTabs,
    ;

    internal companion object {
        /** Picks the layout that fits [offset], with thresholds scaled by [unit].
         *  Without [fullSpacing] the threshold shrinks by 2.5 units; the
         *  [IconSearch] band spans 2 units below the [Full] threshold. */
        fun resolve(offset: Float, unit: Float, fullSpacing: Boolean): LoungeBarFit {
            // With unit 20 and fullSpacing the threshold is 184 + 370 = 554; without it, 504.
            val threshold = 9.2f * unit + 370f - (if (fullSpacing) 0f else 2.5f * unit)
            // An offset exactly on a threshold picks the wider layout.
            return if (offset >= threshold) Full
            else if (offset >= threshold - unit * 2f) {
                IconSearch
            } else {
                IconSearchScrollingTabs
            }
        }
    }
}
