/*
 * Runs the seven suspend steps one after another in argument order, each starting only after the
 * previous one returns, so an exception from any step skips the later ones.
 */
package com.k2.consolelauncher.feature.home.presentation

internal suspend fun runStartupInitializationSequence(
    stepFirst: suspend () -> Unit,
    stepSecond: suspend () -> Unit,
    stepThird: suspend () -> Unit,
    stepFourth: suspend () -> Unit,
    stepFifth: suspend () -> Unit,
    stepSixth: suspend () -> Unit,
    stepSeventh: suspend () -> Unit,
) {
    stepFirst()
    stepSecond()
    stepThird()
    stepFourth()
    stepFifth()
    stepSixth()
    stepSeventh()
}
