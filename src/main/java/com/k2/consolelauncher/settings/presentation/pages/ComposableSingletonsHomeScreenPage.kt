package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance of the home screen page.

val homeScreenLambda1: ComposableLambda = composableLambdaInstance(-996487820, false, { _: Composer, _: Int -> })
