package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarAvatar
import com.k2.consolelauncher.ui.theme.LocalClLayout

/** The backdrop menu's default profile chip: the home top bar's profile avatar. */
@Composable
internal fun backdropMenuProfileChip() {
    M3TopBarAvatar(LocalClLayout.current)
}
