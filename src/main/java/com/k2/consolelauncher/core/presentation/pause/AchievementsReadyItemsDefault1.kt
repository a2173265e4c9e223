package com.k2.consolelauncher.core.presentation.pause

import unnamed.Lambda1

class AchievementsReadyItemsDefault1 : Lambda1 {
    override fun invoke(p0: Any?): Any? {
        // Always returns null, so it supplies no key or content type for any item.
        return null
    }

    companion object {
        @JvmField
        val instance = AchievementsReadyItemsDefault1()
    }
}
