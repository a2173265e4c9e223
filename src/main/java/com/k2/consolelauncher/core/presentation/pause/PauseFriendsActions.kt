package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.model.PauseFriend

/**
 * Everything the Friends panel can *do*, as one bundle. A null slot is an
 * action that is not offered; the required callbacks default to no-ops.
 */
data class PauseFriendsActions(
    val host: FriendsHost = FriendsHost(),
    val onMessage: ((String) -> Unit)? = null,
    val onViewProfile: ((String) -> Unit)? = null,
    val onJoinParty: ((String) -> Unit)? = null,
    /** Content shown in Manage mode, given whether removal is possible. */
    val onManage: (@Composable (canRemove: Boolean) -> Unit)? = null,
    val onConfirmManage: () -> Unit = {},
    val onCancelManage: () -> Unit = {},
    val onSelectFilter: (FriendsFilter) -> Unit = {},
    val onActivity: ((String) -> Unit)? = null,
    val onToggleFriend: (String) -> Unit = {},
    val onSignIn: (() -> Unit)? = null,
    val onSteamSignIn: (() -> Unit)? = null,
    val onDiscordSignIn: (() -> Unit)? = null,
    val onRetry: (() -> Unit)? = null,
    val onHost: (() -> Unit)? = null,
    val onJoinWithCode: (() -> Unit)? = null,
    val onJoinNearby: (() -> Unit)? = null,
    val onChat: (() -> Unit)? = null,
    val onAddFriend: (() -> Unit)? = null,
    val onRequests: (() -> Unit)? = null,
    val requestCount: Int = 0,
    val onMessages: (() -> Unit)? = null,
    val unreadMessages: Int = 0,
    val onOpenHub: (() -> Unit)? = null,
    val onInvite: (() -> Unit)? = null,
    val onPublicLobbies: (() -> Unit)? = null,
    val onToggleAppearOffline: (() -> Unit)? = null,
    val appearOffline: Boolean = false,
    val onSignInOnline: (() -> Unit)? = null,
    /** The recently-played section's actions. */
    val recent: PauseRecentActions? = null,
    /** Runs the action picked in a friend card's menu. */
    val onFriendAction: (PauseFriend, FriendRowAction) -> Unit = { _, _ -> },
) {
    /** True when any of the optional panel actions is set. */
    val hasOptionalActions: Boolean
        get() = onSignInOnline != null ||
            onAddFriend != null ||
            onRequests != null ||
            onMessages != null ||
            onOpenHub != null ||
            onInvite != null ||
            onPublicLobbies != null ||
            onToggleAppearOffline != null
}
