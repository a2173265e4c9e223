package com.k2.consolelauncher.ui.theme

/** The width and height size-class bucket of a window. */
data class ClWindowClass(val width: ClWidthClass, val height: ClHeightClass)
