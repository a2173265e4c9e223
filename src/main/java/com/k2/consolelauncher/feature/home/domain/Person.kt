package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.FriendCapability

/** One aggregation unit ("person"): a key plus the provider identities it groups. */
data class Person(val key: String, val identities: List<ProviderFriend>) {
    /**
     * An empty identity list throws IllegalArgumentException, so firstIdentity never fails on an
     * empty list.
     */
    init {
        require(identities.isNotEmpty()) { "A person has at least one identity" }
    }

    /**
     * Returns the identity whose composite key equals this person's key, or null when none
     * matches.
     */
    fun findIdentityByKey(): ProviderFriend? = identities.firstOrNull { friend -> friend.toIdentityRef().toCompositeKey() == key }
    fun firstIdentity(): ProviderFriend = identities.first()
    /**
     * With several matching identities, list order decides which one is returned.
     */
    fun findIdentityByCapability(capability: FriendCapability): ProviderFriend? = identities.firstOrNull { friend -> friend.capabilities.contains(capability) }

    companion object {
        /**
         * Provider preference order: when identities are otherwise equal, providers earlier in
         * this list rank first; unknown providers rank last.
         */
        val providerOrder: List<String> = listOf("steam", "ra", "discord")
    }
}
