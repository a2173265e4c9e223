/*
 * Keeps two launchable-view composable lambdas, each created once at file load; they differ only
 * in wrapped case and key.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableKindLambda
import androidx.compose.runtime.internal.ComposableLambda

@JvmField internal val viewContent: ComposableLambda = ComposableLambda(ComposableKindLambda(15), false, 1954953466)

@JvmField internal val viewAltContent: ComposableLambda = ComposableLambda(ComposableKindLambda(16), false, 1142235775)
