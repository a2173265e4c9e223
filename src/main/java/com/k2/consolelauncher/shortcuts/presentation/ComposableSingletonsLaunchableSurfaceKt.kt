/*
 * Keeps two launchable-surface composable lambdas, each created once at file load; they differ
 * only in wrapped case and key.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableKindLambda
import androidx.compose.runtime.internal.ComposableLambda

@JvmField internal val surfaceContent: ComposableLambda = ComposableLambda(ComposableKindLambda(13), false, -468193919)

@JvmField internal val surfaceAltContent: ComposableLambda = ComposableLambda(ComposableKindLambda(14), false, -893464662)
