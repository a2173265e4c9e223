package com.k2.consolelauncher.core.domain.online

/** The user-facing push kinds, each of which can be muted. */
enum class OnlinePushKind { Messages, Invites, FriendRequests, Challenges }
