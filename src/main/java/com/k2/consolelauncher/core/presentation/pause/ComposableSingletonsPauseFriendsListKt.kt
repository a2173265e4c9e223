/*
 * Holds one composable lambda in an object field, created once and shared by every use.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ScreenContentLambda

internal object ComposableSingletonsPauseFriendsListKt {
    val friendsListContent: ComposableLambda =
        ComposableLambda(ScreenContentLambda(2), false, 654017712)
}
