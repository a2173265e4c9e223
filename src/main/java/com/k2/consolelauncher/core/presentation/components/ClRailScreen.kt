package com.k2.consolelauncher.core.presentation.components

import unnamed.DefaultValueProvider
import unnamed.LazyFactory

/**
 * Starting index for the rail when no other index is given.
 */
const val defaultIndex = 0

// Created once, when this file's class is first loaded.
private val railScreenInit = LazyFactory.create(DefaultValueProvider(10))
