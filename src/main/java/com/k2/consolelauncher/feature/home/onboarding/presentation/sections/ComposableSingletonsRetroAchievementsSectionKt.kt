@file:JvmName("ComposableSingletons\$RetroAchievementsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableLambda2
import unnamed.ComposeContentLambda

/**
 * Content for the achievements section, built once and reused.
 */
@JvmField
val retroAchievementsLambda1: ComposableLambda2 = ComposableLambda2(ComposeContentLambda(9), false, 1752115842)
