/*
 * Holds an optional key, a name and an optional avatar URL; only a null key counts as missing.
 */
package com.k2.consolelauncher.core.model

data class AchievementsSubject(
    val key: String?,
    val name: String,
    val avatarUrl: String? = null,
) {
    val hasNoKey: Boolean get() = key == null
}
