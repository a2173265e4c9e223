@file:JvmName("OnlineFriendsKt")

package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

/** Inbox status, starting from the default (not live, no reopens). */
private val inboxStatusFlow = MutableStateFlow(OnlineInboxStatus())
