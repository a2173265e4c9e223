package com.k2.consolelauncher.play.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Module slot for the resume feature. */
val resumeModule: Module = module { }
