/*
 * Wraps another friend comparator and, only when it returns 0, breaks the tie by provider position
 * in Person.providerOrder.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend

class PersonBestFirstThenBy(private val firstComparator: Comparator<ProviderFriend>) : Comparator<ProviderFriend> {
    override fun compare(first: ProviderFriend, second: ProviderFriend): Int {
        val compare = firstComparator.compare(first, second)
        if (compare != 0) return compare
        fun rank(providerId: String): Int {
            val index = Person.providerOrder.indexOf(providerId)
            // An unknown provider gets 3, the list size, so it ranks after discord at 2; two
            // unknown providers tie.
            return if (index < 0) Person.providerOrder.size else index
        }
        return compareValues(rank(first.providerId), rank(second.providerId))
    }
}
