/*
 * Keeps the new smart folder dialog's composable lambda, created once at file load and shared.
 */
package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposableIdLambda
import androidx.compose.runtime.internal.ComposableLambda

@JvmField internal val smartFolderDialogContent: ComposableLambda = ComposableLambda(ComposableIdLambda(12), false, 29956024)
