/*
 * Four width size-class buckets that ClWindowClass pairs with a height class.
 */
package com.k2.consolelauncher.ui.theme

enum class ClWidthClass { Compact, Medium, Expanded, Large }
