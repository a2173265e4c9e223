/*
 * Enumerates the four surfaces a home preview can show: Home, Drawer, TopScreen and Folders.
 */
package com.k2.consolelauncher.core.presentation.slots

enum class HomePreviewSurface { Home, Drawer, TopScreen, Folders }
