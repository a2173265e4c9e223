/*
 * Push port with no members; None only keeps a private default OnlinePushState.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

interface OnlinePush {

    data object None : OnlinePush {
        private val _pushState = MutableStateFlow(OnlinePushState())

    }

}
