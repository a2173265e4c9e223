/*
 * Lists four install states, declared in order from NotInstalled to Ready.
 */
package com.k2.consolelauncher.core.presentation.components

enum class PlayerInstallState {
    NotInstalled,
    NeedsAccess,
    NeedsCore,
    Ready,
}
