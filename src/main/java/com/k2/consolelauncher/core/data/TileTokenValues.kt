/*
 * Declares TileTokenValues as an internal singleton object with no members or state.
 */
package com.k2.consolelauncher.core.data

internal object TileTokenValues
