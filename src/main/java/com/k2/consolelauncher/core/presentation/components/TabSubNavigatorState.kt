/*
 * Keeps a back stack of tab pages, seeded with the start page, and an active flag starting true;
 * both are Compose state.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

class TabSubNavigatorState(start: TabPage) {
    private val backStack = mutableStateListOf(start)
    private val active = mutableStateOf(true)
}
