/*
 * Muted push kinds plus permission flags; by default nothing is muted and both flags are false.
 */
package com.k2.consolelauncher.core.domain.online

data class OnlinePushState(
    val muted: Set<OnlinePushKind> = emptySet(),
    val needsPermission: Boolean = false,
    val asked: Boolean = false,
)
