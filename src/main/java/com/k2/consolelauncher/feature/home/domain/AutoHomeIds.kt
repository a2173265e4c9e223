package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder

/** Id of the built-in Recent Games smart folder. */
val AUTO_HOME_RECENT_GAMES_FOLDER_ID: String = BuiltInSmartFolder.RecentGames.id
