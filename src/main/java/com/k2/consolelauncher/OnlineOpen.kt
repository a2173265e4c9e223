package com.k2.consolelauncher

import com.k2.consolelauncher.core.presentation.navigation.OnlineTab

/** What the Online page opens on: a [tab], plus an optional conversation to
 *  open straight into. */
data class OnlineOpen(val tab: OnlineTab, val conversation: String?)
