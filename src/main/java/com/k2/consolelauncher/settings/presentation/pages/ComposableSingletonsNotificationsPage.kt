package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instance of the notifications page.

val notificationsPageLambda1: ComposableLambda = composableLambdaInstance(1487364670, false, { _: Composer, _: Int -> })
