/*
 * Ignores its argument and returns null; one shared instance lives in the companion object.
 */
package com.k2.consolelauncher.core.presentation.pause


class AchievementsReadyItemsDefault1 : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = AchievementsReadyItemsDefault1()
    }
}
