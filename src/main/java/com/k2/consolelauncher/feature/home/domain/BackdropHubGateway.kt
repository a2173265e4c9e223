package com.k2.consolelauncher.feature.home.domain

import unnamed.Flow2

interface BackdropHubGateway {
    /**
     * Sources for the given ownedTitle, as an untyped Flow2.
     */
    fun observeSource(ownedTitle: String): Flow2
}
