package com.k2.consolelauncher.core.presentation.pause

/** Which friends the list shows: everyone, or only one provider's roster. */
sealed interface FriendsFilter {
    /**
     * The default filter, so every provider's friends show until one is picked.
     */
    data object All : FriendsFilter

    /** Show only friends from the provider with this id. */
    data class Provider(val providerId: String) : FriendsFilter
}
