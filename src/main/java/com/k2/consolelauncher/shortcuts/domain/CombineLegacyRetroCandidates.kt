/*
 * Returns first and second unchanged, as the pair's first and second.
 */
package com.k2.consolelauncher.shortcuts.domain

internal fun combineLegacyRetroCandidates(
    first: List<*>,
    second: List<*>,
): Pair<List<*>, List<*>> =
    first to second
