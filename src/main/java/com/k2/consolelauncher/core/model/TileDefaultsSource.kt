package com.k2.consolelauncher.core.model

/**
 * Declares no members, so it imposes nothing on implementers.
 */
interface TileDefaultsSource
