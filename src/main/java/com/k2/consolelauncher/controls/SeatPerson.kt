package com.k2.consolelauncher.controls

/** The person behind a seat. */
data class SeatPerson(val profileId: String, val name: String, val accountId: String?) {
    /**
     * Empty companion, present so extensions can hang off SeatPerson.Companion.
     */
    companion object
}
