package com.k2.consolelauncher.di.adapters

// Takes the legacy friend providers but keeps no reference to them.
internal class LegacyFriendProviders {
    /**
     * Both arguments are accepted and dropped; this builds the same empty instance as the no-arg
     * constructor.
     */
    constructor(ra: RaFriendProvider, discord: DiscordFriendProvider)

    constructor()
}
