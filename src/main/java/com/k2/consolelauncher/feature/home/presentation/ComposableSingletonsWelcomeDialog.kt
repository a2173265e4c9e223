@file:JvmName("ComposableSingletons\$WelcomeDialogKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda6

/** Shared composable lambda of the welcome dialog. */
@JvmField
val welcomeDialogContent: ComposableLambda = ComposableLambda(ComposeContentLambda6(15), false, 31110768)
