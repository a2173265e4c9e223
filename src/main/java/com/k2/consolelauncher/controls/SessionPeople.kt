package com.k2.consolelauncher.controls

/** The session's people: the seats taken. */
class SessionPeople(val seats: List<Seat>)
