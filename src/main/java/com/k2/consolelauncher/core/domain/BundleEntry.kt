package com.k2.consolelauncher.core.domain

/** A file inside a section (name → bytes). */
class BundleEntry(
    val name: String,
    val bytes: ByteArray,
)
