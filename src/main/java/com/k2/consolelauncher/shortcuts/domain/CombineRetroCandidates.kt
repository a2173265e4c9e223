/*
 * Wraps the two lists, in order, into a Pair without changing them.
 */
package com.k2.consolelauncher.shortcuts.domain

internal fun combineRetroCandidates(
    first: List<*>,
    second: List<*>,
): Pair<List<*>, List<*>> =
    first to second
