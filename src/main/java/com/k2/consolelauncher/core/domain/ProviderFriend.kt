/*
 * Holds one friend as a provider reports it, with a single presence value.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.FriendCapability
import com.k2.consolelauncher.core.model.Presence

data class ProviderFriend(
	val providerId: String,
	val key: String,
	val name: String,
	val avatarUrl: String?,
	val presence: Presence,
	val activity: String?,
	val gameId: String? = null,
	val capabilities: Set<FriendCapability> = emptySet(),
	val gameImageUrl: String? = null,
	val hint: String? = null,
) {
	/**
	 * Folds the two flags into one presence, with inGame taking precedence: inGame true gives
	 * IN_GAME even when online is false. gameImageUrl and hint stay null.
	 */
	constructor(
		providerId: String,
		key: String,
		name: String,
		avatarUrl: String?,
		online: Boolean,
		inGame: Boolean,
		activity: String?,
		gameId: String? = null,
		capabilities: Set<FriendCapability> = emptySet(),
	) : this(
		providerId, key, name, avatarUrl,
		if (inGame) Presence.IN_GAME else if (online) Presence.ONLINE else Presence.OFFLINE,
		activity, gameId, capabilities,
	)
}
