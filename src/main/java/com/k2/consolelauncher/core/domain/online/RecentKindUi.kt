package com.k2.consolelauncher.core.domain.online

/** How you recently played with a recent player. */
enum class RecentKindUi { Lobby, Party, Challenge }
