package com.k2.consolelauncher.dsmeta.diorama

/**
 * One successful extraction, held as byte arrays until the art layer writes them.
 */
class BannerExtraction(
    val banner: ByteArray, // the raw banner block
    val stillPng: ByteArray?, // rendered still frame, null if rendering failed
    val iconPng: ByteArray? = null, // small-icon PNG
    val title: String? = null,
)
