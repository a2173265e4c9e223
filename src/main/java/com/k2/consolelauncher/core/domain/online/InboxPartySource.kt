package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the inbox's party banner gets its invites and routes its actions. */
interface InboxPartySource {
    /** The pending invites, newest first — empty when the build has no party feature. */
    fun partyInvites(): StateFlow<List<InboxPartyInviteUi>> = NoPartyInvites

    /** Names an invite's lobby under its id. A no-op outside the party flow. */
    fun label(inviteId: String, name: String?)

    /** Hides an invite from the inbox. */
    fun dismiss(inviteId: String)

    /** Accept an invite — the launcher navigates to the lobby on success. */
    fun accept(inviteId: String)

    /** Decline an invite — best-effort, clears it from this inbox. */
    fun decline(inviteId: String)

    /** The null-object for a build without the party feature. */
    object None : InboxPartySource {
        // Every action is a no-op, so a build without the party feature can route banner actions
        // here without checks; partyInvites keeps the interface default, the shared always-empty
        // list.
        override fun label(inviteId: String, name: String?) = Unit
        override fun dismiss(inviteId: String) = Unit
        override fun accept(inviteId: String) = Unit
        override fun decline(inviteId: String) = Unit

        // Nothing in this object reads this value; the invite list comes from the interface
        // default, not from here.
        private val emptyState = MutableStateFlow<Any?>(null)
    }
}
