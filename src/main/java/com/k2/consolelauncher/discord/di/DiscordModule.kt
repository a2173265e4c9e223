package com.k2.consolelauncher.discord.di

import org.koin.dsl.module

/**
 * No bindings are declared in this module yet.
 */
val discordModule = module {

}
