@file:JvmName("ComposableSingletons\$WelcomeDialogKt")

package com.k2.consolelauncher.feature.home.presentation

import unnamed.ComposableLambda2
import unnamed.ComposeContentLambda6

/** Shared composable lambda of the welcome dialog. */
@JvmField
val welcomeDialogContent: ComposableLambda2 = ComposableLambda2(ComposeContentLambda6(15), false, 31110768)
