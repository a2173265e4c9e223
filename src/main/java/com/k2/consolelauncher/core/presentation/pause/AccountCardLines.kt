/*
 * Three flags, split, unlockTime and closest, carried together as one immutable value.
 */
package com.k2.consolelauncher.core.presentation.pause

data class AccountCardLines(val split: Boolean, val unlockTime: Boolean, val closest: Boolean)
