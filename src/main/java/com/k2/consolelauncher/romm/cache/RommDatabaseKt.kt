package com.k2.consolelauncher.romm.cache

import unnamed.DatabaseFactory
import unnamed.mq1
import unnamed.o74

/**
 * The factory is resolved lazily, on first access rather than at load time.
 */
public val databaseLazy: o74<DatabaseFactory<RommDatabase>> =
    mq1.d {
        RommDatabase.factory
    }
