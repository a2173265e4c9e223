/*
 * Holds one achievement's name, title, description, optional icon hash and unlock time in seconds.
 */
package com.k2.consolelauncher.steam

data class SteamAchievementSample(
    val name: String,
    val title: String,
    val description: String,
    val iconHash: String?,
    val unlockedAtSeconds: Long
) {
    /**
     * Only the unlocked status is printed. For example, unlockedAtSeconds of 0 prints
     * unlocked=false, and the text fields and timestamp are left out.
     */
    override fun toString(): String {
        return "SteamAchievementSample(unlocked=${unlockedAtSeconds > 0})"
    }
}
