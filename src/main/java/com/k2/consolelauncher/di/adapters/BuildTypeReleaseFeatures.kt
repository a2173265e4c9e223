package com.k2.consolelauncher.di.adapters

/**
 * Splits a comma-separated literal into a set of two build-type names.
 */
val debugBuildTypes =
    "debug,debugOptimized"
        .split(",")
        .toSet()
