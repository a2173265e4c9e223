package com.k2.consolelauncher.di

/**
 * Runs [resolve], returning null instead of failing when an [IllegalStateException] appears
 * anywhere in the failure's cause chain, as happens once the container is closed.
 */
inline fun <T> resolveUnlessClosed(resolve: () -> T): T? =
    try {
        resolve()
    } catch (e: Exception) {
        // Walks e, then each cause, so a wrapped IllegalStateException also yields null; any other
        // failure is rethrown unchanged.
        if (generateSequence<Throwable>(e) { it.cause }.any { it is IllegalStateException }) null else throw e
    }
