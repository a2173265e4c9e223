/*
 * Classifies a platform row's current choice; PlatformRowUi stores one as kind.
 */
package com.k2.consolelauncher.rommsettings

internal enum class PlatformRowKind {
    Automatic,
    Chosen,
    Unmapped,
    Ignored,
}
