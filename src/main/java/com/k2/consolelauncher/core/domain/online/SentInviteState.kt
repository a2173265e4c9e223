package com.k2.consolelauncher.core.domain.online

/** State of a sent invite. */
enum class SentInviteState { Waiting, Declined, Expired, Joined, Refused, Failed }
