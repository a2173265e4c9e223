/*
 * Declares ClSurfaceAlpha, a singleton object with no members or state.
 */
package com.k2.consolelauncher.ui.theme

object ClSurfaceAlpha
