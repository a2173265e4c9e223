package com.k2.consolelauncher.controls

/**
 * The PIN gate of a profile: sets, checks and removes PINs. After [maxTries] wrong PINs in a row
 * the profile is locked for [LOCKOUT_MS].
 */
class PinPolicy(
    val repository: ProfileRepository,
    private val hasher: PinHasher = PinHasher(),
    private val locks: PinLockStore,
    private val clock: () -> Long = System::currentTimeMillis,
    private val maxTries: Int = MAX_TRIES,
) {

    /** Checks [pin] against the PIN of [profileId]; [PinCheck.NoPin] when it has none. */
    suspend fun check(profileId: String, pin: String): PinCheck {
        repository.loadProfiles()
        val stored = repository.observeProfiles().value.find { it.id == profileId }?.pin ?: return PinCheck.NoPin
        val now = clock()
        val lock = locks.get(profileId)
        if (lock.lockedUntil > now) return PinCheck.Locked(lock.lockedUntil - now)
        if (hasher.matches(pin, stored)) {
            locks.clear(profileId)
            return PinCheck.Ok
        }
        val failures = lock.failures + 1
        if (failures >= maxTries) {
            locks.put(profileId, PinLockStore.Lock(0, now + LOCKOUT_MS))
            return PinCheck.Locked(LOCKOUT_MS)
        }
        locks.put(profileId, PinLockStore.Lock(failures, 0))
        return PinCheck.Wrong(maxTries - failures)
    }

    /** Gives [profileId] the PIN [pin]; fails with BadPin, AlreadyHasPin or NotFound. */
    suspend fun setPin(profileId: String, pin: String): Result<Unit> {
        if (!isValidFormat(pin)) return Result.failure(ProfileError.BadPin)
        repository.loadProfiles()
        val profile = repository.observeProfiles().value.find { it.id == profileId }
            ?: return Result.failure(ProfileError.NotFound)
        if (profile.pin != null) return Result.failure(ProfileError.AlreadyHasPin)
        return repository.setPin(profileId, hasher.hash(pin))
    }

    suspend fun verifyPin(profileId: String, pin: String): PinCheck = check(profileId, pin)

    /** Removes the PIN of [profileId] once [pin] matches it. */
    suspend fun removePin(profileId: String, pin: String): PinCheck {
        val result = check(profileId, pin)
        if (result == PinCheck.Ok) repository.setPin(profileId, null).getOrThrow()
        return result
    }

    companion object {
        const val MAX_TRIES = 5
        const val LOCKOUT_MS = 30_000L

        /** A PIN is 4 to 6 digits. */
        fun isValidFormat(pin: String): Boolean = pin.length in 4..6 && pin.all { it in '0'..'9' }
    }
}
