/*
 * Keeps the profile list and the active profile in memory as state flows, backed by a
 * ProfileStorage that is read once at construction and written on each change. A background job
 * loads the stored profiles while holding a mutex. Every public operation joins that job first,
 * then takes the same mutex, so changes run one at a time on the IO dispatcher. Each change builds
 * a new list, hands it to saveProfiles to persist, and only then publishes it. Validation errors,
 * unknown ids, read-only storage and write errors come back as Result failures.
 */
package com.k2.consolelauncher.controls

import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProfileRepositoryImpl(
    private val storage: ProfileStorage,
    private val games: GameRunningGateway,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val newIdGenerator: () -> String = { UUID.randomUUID().toString() },
    private val clock: () -> Long = System::currentTimeMillis,
) : ProfileRepository {

    private val mutex = Mutex()
    // Holds only the guest profile until the load job replaces it.
    private val profilesState = MutableStateFlow(listOf(Profile.guest()))
    private val activeState = MutableStateFlow(Profile.guest())

    // Loads the stored profiles once in the background; every other operation waits for it.
    private val loadJob: Job = CoroutineScope(SupervisorJob() + ioDispatcher).launch {
        mutex.withLock {
            val loaded = storage.loadProfiles()
            profilesState.value = loaded.profiles
            // Expects the stored activeId to name one of the loaded profiles, since first throws
            // otherwise.
            activeState.value = loaded.profiles.first { it.id == loaded.activeId }
        }
    }

    override val profiles: StateFlow<List<Profile>> = profilesState.asStateFlow()
    override val active: StateFlow<Profile> = activeState.asStateFlow()

    // Joining a job that has already finished returns at once, so repeated calls are cheap.
    override suspend fun loadProfiles() { loadJob.join() }

    override suspend fun resetGuest() {
        loadJob.join()
        // Empties the guest directory by deleting and recreating it, and does nothing if it is not
        // a directory; unlike mutate, this skips the writable check and leaves the profile list
        // alone.
        mutex.withLock { withContext(ioDispatcher) {
            val guestDir = File(storage.profilesDir, "guest")
            if (guestDir.isDirectory) { guestDir.deleteRecursively(); guestDir.mkdirs() }
        } }
    }

    override suspend fun add(name: String, avatar: AvatarRef): Result<Profile> = mutate {
        // Validating inside the lock means the duplicate check sees the same list that gets saved.
        val valid = validateName(name).getOrElse { return@mutate Result.failure(it) }
        val id = newIdGenerator()
        val profile = Profile(id = id, name = valid, avatar = avatar, kind = ProfileKind.LOCAL, createdAt = clock())
        val updated = profilesState.value + profile
        // The new profile is returned only if the save succeeds, and the active profile stays as
        // it was.
        saveProfiles(activeState.value.id, updated).map { profile }
    }

    // Returns the trimmed name, or the reason it cannot be used.
    private fun validateName(name: String, exceptId: String? = null): Result<String> {
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return Result.failure(ProfileError.Empty)
        // Counts code points rather than chars, so 24 emoji made of surrogate pairs, which is 48
        // chars, still passes.
        if (trimmed.codePointCount(0, trimmed.length) > 24) return Result.failure(ProfileError.TooLong(24))
        // exceptId lets a rename keep its own name in a different case: renaming "Sam" to "sam"
        // does not clash with itself.
        if (profilesState.value.any { it.id != exceptId && it.name.equals(trimmed, ignoreCase = true) }) return Result.failure(ProfileError.Duplicate)
        return Result.success(trimmed)
    }

    override suspend fun setActive(id: String): Result<Unit> = mutate {
        if (profilesState.value.none { it.id == id }) return@mutate Result.failure(ProfileError.NotFound)
        // The list is unchanged; only the stored active id moves.
        saveProfiles(id, profilesState.value)
    }

    override suspend fun rename(id: String, name: String): Result<Unit> = mutate {
        val valid = validateName(name, id).getOrElse { return@mutate Result.failure(it) }
        val updated = profilesState.value.map { p -> if (p.id == id) p.copy(name = valid) else p }
        saveProfiles(activeState.value.id, updated)
    }

    override suspend fun remove(id: String): Result<Profile> = mutate {
        // Removing any profile, even one that is not active, makes guest the active profile.
        if (id == GuestId) return@mutate Result.failure(ProfileError.GuestImmutable)
        val existing = profilesState.value.find { it.id == id } ?: return@mutate Result.failure(ProfileError.NotFound)
        val guest = profilesState.value.first { it.id == GuestId }
        saveProfiles(GuestId, profilesState.value - existing).map { activeState.value = guest; guest }
    }

    override suspend fun setPin(id: String, hash: PinHash?): Result<Unit> = mutate {
        val list = profilesState.value
        val idx = list.indexOfFirst { it.id == id }
        if (idx < 0) return@mutate Result.failure(ProfileError.NotFound)
        val updated = list.mapIndexed { i, p ->
            if (i == idx) if (hash != null) p.copy(pin = hash) else p.copy(pin = null) else p
        }
        saveProfiles(activeState.value.id, updated).onSuccess {
            activeState.value = updated.first { it.id == activeState.value.id }
        }
    }

    override suspend fun clearAccountLink(id: String): Result<Unit> = mutate {
        val idx = profilesState.value.indexOfFirst { it.id == id }
        if (idx < 0) return@mutate Result.failure(ProfileError.NotFound)
        val updated = profilesState.value.mapIndexed { i, p ->
            if (i == idx && p.accountId != null) p.copy(accountId = null) else p
        }
        saveProfiles(activeState.value.id, updated).onSuccess {
            activeState.value = updated.first { it.id == activeState.value.id }
        }
    }

    private fun saveProfiles(activeId: String, list: List<Profile>): Result<Unit> = try {
        // Storage is written first, so if it throws, both flows keep their old values and the
        // exception becomes the failure.
        storage.saveProfiles(StoredProfiles(list, activeId)); profilesState.value = list
        activeState.value = list.first { it.id == activeId }; Result.success(Unit)
    } catch (e: Exception) { Result.failure(e) }

    private suspend fun <T> mutate(mutation: () -> Result<T>): Result<T> {
        loadJob.join()
        return mutex.withLock { withContext(ioDispatcher) {
            // Read-only storage fails before the mutation runs, so nothing is validated or
            // published.
            if (!storage.writable) return@withContext Result.failure(ProfileError.ReadOnly)
            mutation()
        } }
    }
}
