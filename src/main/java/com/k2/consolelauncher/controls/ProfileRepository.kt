package com.k2.consolelauncher.controls

import kotlinx.coroutines.flow.StateFlow

/**
 * Profile access whose results come back as untyped values.
 */
interface ProfileRepository {
    val active: StateFlow
    fun observeProfiles(): StateFlow
    suspend fun loadProfiles(): Any?

    suspend fun removeProfile(name: String): Any?

    suspend fun setPin(name: String, pin: PinHash): Any?
    suspend fun setAvatar(name: String, avatar: AvatarRef): Any?
}
