package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.shortcuts.data.load

/** Loads the shortcut index, passing [reload] on to the repository. */
internal suspend fun StartupGatewayAdapter.refreshIndex(reload: Boolean) = indexRepository.load(reload)
