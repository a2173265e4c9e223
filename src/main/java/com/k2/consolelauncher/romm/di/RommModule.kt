package com.k2.consolelauncher.romm.di

import unnamed.DispatchFunction2
import org.koin.core.module.Module

/** The RomM module, filled in by its declaration lambda when first loaded. */
val rommModule: Module = Module().also { DispatchFunction2(3).invoke(it) }
