/*
 * Holds two composable lambdas in fields of a public object, unlike most of its neighbours, so
 * each is built once and shared.
 */
package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableContentLambda3
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ContentLambda

object ComposableSingletonsPausePagesKt {
    val pageContent: ComposableLambda =
        ComposableLambda(ContentLambda(25), false, 2137329616)
    val lambda1: ComposableLambda =
        ComposableLambda(ComposableContentLambda3(4), false, -1333143800)
}
