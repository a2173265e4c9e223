package com.k2.consolelauncher.feature.home.domain

import kotlinx.coroutines.flow.Flow

interface BackdropHubGateway {
    /**
     * Sources for the given ownedTitle, as an untyped Flow.
     */
    fun observeSource(ownedTitle: String): Flow
}
