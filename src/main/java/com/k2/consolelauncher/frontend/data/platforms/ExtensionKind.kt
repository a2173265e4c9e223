/*
 * Three-way classification of a file extension, with no behavior attached.
 */
package com.k2.consolelauncher.frontend.data.platforms

enum class ExtensionKind {

    Unique,
    Ambiguous,
    Unknown

}
