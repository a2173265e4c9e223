package com.k2.consolelauncher.retroachievements.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module registers no bindings; declarations added here become resolvable once it is loaded.
 */
val retroAchievementsModule: Module = module { }
