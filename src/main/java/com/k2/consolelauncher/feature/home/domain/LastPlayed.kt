/*
 * The last-played bucket: today, yesterday, a count of days, or a date.
 */
package com.k2.consolelauncher.feature.home.domain

import java.time.LocalDate

sealed interface LastPlayed {
    data object Today : LastPlayed
    data object Yesterday : LastPlayed
    data class DaysAgo(val days: Int) : LastPlayed
    data class On(val date: LocalDate) : LastPlayed
}
