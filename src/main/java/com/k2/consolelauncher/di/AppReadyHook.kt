/*
 * Holds one no-argument callback, exposed as run, for callers to invoke.
 */
package com.k2.consolelauncher.di

class AppReadyHook(
    val run: () -> Unit,
)
