/*
 * Holds one shared ComposableLambda over a ComposeContentLambda body, created at class load and
 * exposed as a static field.
 */
@file:JvmName("ComposableSingletons\$SetAsDefaultSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda

@JvmField
val setAsDefaultLambda1: ComposableLambda = ComposableLambda(ComposeContentLambda(25), false, 1632935424)
