/*
 * Three height classes; declaration order sets their ordinals, so Compact compares lowest.
 */
package com.k2.consolelauncher.ui.theme

enum class ClHeightClass { Compact, Medium, Expanded }
