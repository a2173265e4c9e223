package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

/**
 * While [blocked], the focus targets under this modifier can't take focus and focus search does
 * not enter them; otherwise the modifier is left as it is.
 */
fun Modifier.focusBlocked(blocked: Boolean): Modifier =
    if (blocked) {
        focusProperties {
            canFocus = false
            onEnter = { cancelFocusChange() }
        }
    } else {
        this
    }
