package com.k2.consolelauncher.core.presentation.components

/**
 * A service achievements come from. [key] is the short name stored with recorded data and used
 * for provider chips ("ra", "steam"); [displayName] and [label] are what the UI shows.
 */
enum class AchievementSource(val key: String, val displayName: String) {
    RetroAchievements("ra", "RetroAchievements"),
    Steam("steam", "Steam");

    /** Accessibility text of the source's logo. */
    val label: String get() = displayName

    companion object {
        /** The source named by its key, enum name or display name (any case); null if none. */
        fun fromName(name: String?): AchievementSource? =
            if (name == null) null else entries.firstOrNull {
                it.key.equals(name, true) || it.name.equals(name, true) || it.displayName.equals(name, true)
            }

        fun fromSourceName(name: String?): AchievementSource? = fromName(name)

        fun fromRecordedName(name: String?): AchievementSource? = fromName(name)
    }
}
