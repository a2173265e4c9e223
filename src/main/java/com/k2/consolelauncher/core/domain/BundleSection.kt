package com.k2.consolelauncher.core.domain

/** A named group with its entries. */
class BundleSection(
    val id: String,
    val entries: List<BundleEntry>,
)
