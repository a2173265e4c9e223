package com.k2.consolelauncher.shortcuts.presentation

/**
 * Private and empty, so it is not reachable outside this file.
 */
private object FirstQuickAction
