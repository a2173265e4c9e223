package com.k2.consolelauncher.core.presentation.pause

import unnamed.Lambda1

class AchievementsReadyItemsDefault3(@JvmField val mapper: Lambda1, @JvmField val items: List<*>) : Lambda1 {
    override fun invoke(p0: Any?): Any? {
        // The list passes an item index, which is mapped through items before calling mapper.
        val index = (p0 as Number).toInt()
        val item = items[index]
        return mapper.invoke(item)
    }
}
