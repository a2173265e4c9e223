/*
 * Enumerates three kinds, Everything, Retro and Android, that carry no data.
 */
package com.k2.consolelauncher.shortcuts.data

internal enum class RandomKind { Everything, Retro, Android }
