package com.k2.consolelauncher.core.domain.onlineparty

/** What a member is doing, as far as the party can tell. */
enum class OnlinePartyActivity { Idle, PlayingAlone, InSession, Watching }
