package com.k2.consolelauncher.dsmeta.nds

/** The result of extracting a cart: raw data plus the scaled-up PNG icon. */
class NdsExtraction(val rawData: ByteArray, val iconPng: ByteArray)
