package com.k2.consolelauncher.controls

import kotlinx.coroutines.flow.StateFlow

/**
 * The people on this device and the active one. Every change returns a Result whose failure is a
 * [ProfileError] (or the storage's exception).
 */
interface ProfileRepository {
    val profiles: StateFlow<List<Profile>>
    val active: StateFlow<Profile>
    fun observeProfiles(): StateFlow<List<Profile>> = profiles
    suspend fun loadProfiles()

    suspend fun resetGuest()
    suspend fun add(name: String, avatar: AvatarRef): Result<Profile>
    suspend fun setActive(id: String): Result<Unit>
    suspend fun rename(id: String, name: String): Result<Unit>
    suspend fun remove(id: String): Result<Profile>

    suspend fun setPin(id: String, hash: PinHash?): Result<Unit>
    suspend fun clearAccountLink(id: String): Result<Unit>
}
