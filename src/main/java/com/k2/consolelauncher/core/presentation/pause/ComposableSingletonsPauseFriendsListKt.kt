package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableLambda2
import unnamed.ScreenContentLambda

internal object ComposableSingletonsPauseFriendsListKt {
    /**
     * Single shared lambda for the friends list.
     */
    val friendsListContent: ComposableLambda2 =
        ComposableLambda2(ScreenContentLambda(2), false, 654017712)
}
