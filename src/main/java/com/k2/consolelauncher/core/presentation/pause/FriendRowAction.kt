package com.k2.consolelauncher.core.presentation.pause

/** Actions offered on a friend row. */
enum class FriendRowAction {
    /**
     * Declaration order gives each action's ordinal.
     */
    JoinParty,
    Message,
    ViewProfile,
    Remove,
    Block,
}
