package com.k2.consolelauncher.updater

/**
 * Private constructor with no members, so no instance can be created.
 */
internal class DexMetadataPolicy private constructor()
