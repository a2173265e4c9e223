/*
 * Holds one shared ComposableLambda over a ComposeContentLambda body, created at class load and
 * exposed as a static field.
 */
@file:JvmName("ComposableSingletons\$RetroAchievementsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposeContentLambda

@JvmField
val retroAchievementsLambda1: ComposableLambda = ComposableLambda(ComposeContentLambda(9), false, 1752115842)
