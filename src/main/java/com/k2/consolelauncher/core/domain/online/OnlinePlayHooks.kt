/*
 * Play hooks port with no members; None is its empty default.
 */
package com.k2.consolelauncher.core.domain.online

interface OnlinePlayHooks {

    data object None : OnlinePlayHooks
}
