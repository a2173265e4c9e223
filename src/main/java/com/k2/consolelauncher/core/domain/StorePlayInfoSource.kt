/*
 * Maps a nullable store id to its StorePlayInfo, which is never null.
 */
package com.k2.consolelauncher.core.domain

interface StorePlayInfoSource {
    fun lookup(storeId: String?): StorePlayInfo
}
