@file:JvmName("ComposableSingletons\$ImportEsdeMediaSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableLambda2
import unnamed.ComposeContentLambda3
import unnamed.ComposeContentSwitch

/**
 * Import media section content, built once and reused on each recomposition.
 */
@JvmField
val importEsdeLambda1: ComposableLambda2 = ComposableLambda2(ComposeContentSwitch(15), false, 260458026)

@JvmField
val importEsdeLambda2: ComposableLambda2 = ComposableLambda2(ComposeContentLambda3(7), false, -1371120146)
