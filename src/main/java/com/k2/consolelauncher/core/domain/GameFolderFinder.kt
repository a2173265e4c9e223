package com.k2.consolelauncher.core.domain

/**
 * Finds folder trees that hold games, each with the subfolders to offer.
 */
interface GameFolderFinder {
    /**
     * Suspends while scanning; buildOffers calls it once per offer build.
     */
    suspend fun find(): List<FoundGameRoot>
}
