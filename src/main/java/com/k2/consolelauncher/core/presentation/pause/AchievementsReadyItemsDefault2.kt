/*
 * Reads position as a Number, takes the item at that index from items and returns what mapper
 * gives for it.
 */
package com.k2.consolelauncher.core.presentation.pause


class AchievementsReadyItemsDefault2(@JvmField val mapper: Function1<Any?, Any?>, @JvmField val items: List<*>) : Function1<Any?, Any?> {
    override fun invoke(position: Any?): Any? {
        val index = (position as Number).toInt()
        val item = items[index]
        return mapper.invoke(item)
    }
}
