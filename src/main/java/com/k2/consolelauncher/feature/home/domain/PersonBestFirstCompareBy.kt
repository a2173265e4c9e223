package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend

class PersonBestFirstCompareBy : Comparator<ProviderFriend> {
    /**
     * Orders by presence sortKey ascending, so the lowest sortKey ranks first.
     */
    override fun compare(first: ProviderFriend, second: ProviderFriend): Int = compareValues(first.presence.sortKey, second.presence.sortKey)
}
