package com.k2.consolelauncher.controls

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A nearby seat session: the people seated at [table], the local [profiles]
 * and the per-person play [history].
 */
class NearbySeatSession(
    private val table: SeatTable,
    private val profiles: () -> List<Profile>,
    private val history: PersonPlayHistory,
) {

    private val members = MutableStateFlow<List<SeatPerson>>(emptyList())

    /**
     * Insertion order is kept, so iteration follows first arrival.
     */
    private val seen = LinkedHashSet<String>()

    /**
     * Ends the session: records [entry] in the play history of every signed-in
     * person seated locally (never the guest), once per person.
     */
    suspend fun finish(entry: PlayedEntry) {
        val seats = table.state.value
        SessionPeople(seats)
        // Remote seats are skipped: their history belongs to another device.
        seats.filterNot { it.remote }
            .map { it.person }
            .filter { it.profileId != "guest" && !it.accountId.isNullOrBlank() }
            .distinctBy { it.profileId }
            .forEach { person -> history.record(person.profileId, entry) }
    }

}
