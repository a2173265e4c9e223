/*
 * Holds an earned-out-of-total count with value equality and a check for whether all of it is
 * earned.
 */
package com.k2.consolelauncher.shortcuts.presentation

class AchievementProgress(val earned: Int, val total: Int) {
    /**
     * True only when total is positive and earned reaches it, so 0 of 0 is not complete while 5 of
     * 3 is.
     */
    val isComplete: Boolean get() = total > 0 && earned >= total
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementProgress) return false
        if (earned != other.earned) return false
        if (total != other.total) return false
        return true
    }
    override fun hashCode(): Int {
        val earnedHash = earned.hashCode() * 31
        val totalHash = total.hashCode()
        return earnedHash + totalHash
    }
    override fun toString(): String {
        return "AchievementProgress(earned=$earned, total=$total)"
    }
}
