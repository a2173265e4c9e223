package com.k2.consolelauncher.romm.di

import unnamed.DispatchFunction2
import unnamed.ModuleGraph

/** The RomM module, filled in by its declaration lambda when first loaded. */
val rommModule: ModuleGraph = ModuleGraph().also { DispatchFunction2(3).invoke(it) }
