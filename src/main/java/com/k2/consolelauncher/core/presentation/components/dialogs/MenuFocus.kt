/*
 * Holds one menu's FocusRequester and an observable expanded flag that starts false.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester

class MenuFocus {
    val focusRequester = FocusRequester()
    val expanded = mutableStateOf(false)
}
