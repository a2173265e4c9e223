/*
 * Privacy port with no members; None only keeps a private default PrivacyUi state.
 */
package com.k2.consolelauncher.core.domain.online

import kotlinx.coroutines.flow.MutableStateFlow

interface OnlinePrivacy {

    data object None : OnlinePrivacy {
        private val _privacySettings = MutableStateFlow(PrivacyUi())

    }

}
