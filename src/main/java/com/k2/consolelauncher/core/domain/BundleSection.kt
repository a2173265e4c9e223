package com.k2.consolelauncher.core.domain

/** A named group with its entries. */
class BundleSection(
    val name: String,
    val entries: List<BundleEntry>,
)
