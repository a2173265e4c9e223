@file:JvmName("ComposableSingletons\$SetAsDefaultSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableLambda2
import unnamed.ComposeContentLambda

/**
 * Content for the set as default section, built once at file load.
 */
@JvmField
val setAsDefaultLambda1: ComposableLambda2 = ComposableLambda2(ComposeContentLambda(25), false, 1632935424)
