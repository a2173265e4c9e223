package com.k2.consolelauncher.core.model

/** The display that counts as main: built-in before external, then by stable key; null for none. */
fun findMostMainDisplay(displays: Set<StableDisplayId>): StableDisplayId? =
    displays.minWithOrNull(MainDisplayThenBy(MainDisplayCompareBy()))
