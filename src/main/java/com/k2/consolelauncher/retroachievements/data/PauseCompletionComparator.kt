package com.k2.consolelauncher.retroachievements.data

import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress

// Orders by highest award date, newest first; entries without a date sort last.
internal class PauseCompletionComparator : Comparator<GetUserCompletionProgress.Progress> {
    /**
     * Compares the date strings directly, so they must be in a format that sorts by time. A
     * missing date becomes an empty string and sorts after every real date.
     */
    override fun compare(
        a: GetUserCompletionProgress.Progress,
        b: GetUserCompletionProgress.Progress,
    ): Int = (b.highestAwardDate ?: "").compareTo(a.highestAwardDate ?: "")
}
