package com.k2.consolelauncher.controls

import com.k2.consolelauncher.profiles.Avatars

/** The id of the one guest profile. */
const val GuestId = "guest"

/**
 * One person on this device: a local profile, a profile linked to an account ([accountId]), or the
 * guest. [pin] is the hash of the profile's PIN, null when it has none.
 */
data class Profile(
    val id: String,
    val name: String,
    val avatar: AvatarRef,
    val kind: ProfileKind,
    val accountId: String? = null,
    val pin: PinHash? = null,
    val createdAt: Long = 0,
) {
    val isGuest: Boolean get() = kind == ProfileKind.GUEST

    companion object {
        /** The guest profile, which is never stored and always rebuilt in code. */
        fun guest(): Profile = Profile(GuestId, "Guest", Avatars.GUEST, ProfileKind.GUEST)
    }
}
