package com.k2.consolelauncher.shortcuts.presentation

import cafe.adriel.voyager.navigator.Navigator

/**
 * Finds the root [Navigator] node by walking up from [this].
 */
fun Navigator.findRoot(): Navigator? = parent?.findRoot() ?: this
