package com.k2.consolelauncher.core.domain.online

/** An account's moderation role. */
enum class ModeratorRole { Mod, Admin }
