@file:JvmName("ComposableSingletons\$DiscordSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import unnamed.ComposableBlocks
import unnamed.ComposableLambda2
import unnamed.IntLambda

/**
 * Discord section content, held at file level so recomposition reuses one instance instead of
 * allocating a new lambda.
 */
@JvmField
val discordLambda1: ComposableLambda2 = ComposableLambda2(ComposableBlocks(21), false, 822109765)

/**
 * Wraps an IntLambda rather than ComposableBlocks, unlike its neighbours in this file.
 */
@JvmField
val discordLambda2: ComposableLambda2 = ComposableLambda2(IntLambda(26), false, -2003918583)

@JvmField
val discordLambda3: ComposableLambda2 = ComposableLambda2(ComposableBlocks(22), false, -71671296)

@JvmField
val discordLambda4: ComposableLambda2 = ComposableLambda2(ComposableBlocks(23), false, -1376713121)
