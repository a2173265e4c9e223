/*
 * Internal choice between full and short month display styles.
 */
package com.k2.consolelauncher.retroachievements.data

internal enum class MonthDisplayStyle(code: Int) {
  FULL(0),
  SHORT(0)
}
