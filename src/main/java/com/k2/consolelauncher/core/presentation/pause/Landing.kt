package com.k2.consolelauncher.core.presentation.pause

/**
 * Mutable holder for a pending landing key.
 */
internal class Landing(var pending: String?)
